/*
 * Keeps interstitial ads from several providers, starts loading each one as it is added, and picks
 * one to show for an action. A named provider is shown if it is ready. Otherwise the ready
 * interstitial whose ProviderResponse has the lowest current priority wins, and each show adds
 * that provider's change step to the value. Until setAdvertisingData runs there is no priority, so
 * only a named ready provider can be shown. Interstitial events arrive through one shared callback
 * object and are relayed to the TMEAdvertisingCallback; onPause and onResume detach and reattach
 * the callbacks and the Activity.
 */
package com.selteno.firelauncher.advertising;

import android.app.Activity;

import com.selteno.firelauncher.MainActivity;
import com.selteno.firelauncher.advertising.admob.TMEInterstitialAdmob;
import com.selteno.firelauncher.advertising.facebook.TMECustomInterstitialFacebook;
import com.selteno.firelauncher.advertising.facebook.TMEInterstitialFacebook;
import com.selteno.firelauncher.advertising.supersonic.TMEInterstitialSupersonic;
import com.selteno.firelauncher.api.response.AdvertisingResponse;
import com.selteno.firelauncher.api.response.ProviderResponse;

import java.util.ArrayList;

public class TMEAdvertising {
	/**
	 * When true, showThisInterstitial shows at most one interstitial per action string for the
	 * object's lifetime, because displayed is only ever added to.
	 */
	private boolean onlyOneInterstitialPerAction = false;
	private ArrayList<String> displayed;
    private Activity mAct;
    private ArrayList<TMEInterstitial> mTMEInterstitials;
    private TMEInterstitialCallbacks mTMEInterstitialCallbacks = new TMEInterstitialCallbacks() {
		@Override
		public void onReady(String providerName) {
			mTMEAC.oneReady(providerName);
		}

		@Override
		public void onShow(String providerName, String action) {
			mTMEAC.onShow(providerName, action);
		}

		@Override
		public void onFailed(String providerName, String error) {
			mTMEAC.oneFailed(providerName);
		}

		@Override
		public void onClosed(String providerName, String action) {
			mTMEAC.oneClosed(action);
		}
	};
	TMEAdvertisingCallback mTMEAC;
    private AdvertisingResponse mAdvertisingData;

    public TMEAdvertising(TMEAdvertisingCallback tmeAdvertisingCallback, Activity act){
        mAct = act;
		mTMEAC = tmeAdvertisingCallback;
        mTMEInterstitials = new ArrayList<>();
		displayed = new ArrayList<>();
    }

	public void setOnlyOneInterstitialPerAction(boolean onlyOneInterstitialPerAction) {
		this.onlyOneInterstitialPerAction = onlyOneInterstitialPerAction;
	}

	/**
	 * Creates the interstitial, registers it and starts loading at once. A null placement adds
	 * nothing, and neither does the literal text "null" or a cleared MainActivity.withFacebook
	 * flag.
	 */
	public void addInterstitialFacebook(String placement) {
		if (placement != null && !placement.equals("null") && MainActivity.withFacebook) {
			TMEInterstitial ti;
			ti = new TMEInterstitialFacebook(10, mTMEInterstitialCallbacks, mAct, placement);
			mTMEInterstitials.add(ti);
			ti.load();
		}
	}

	public void addCustomInterstitialFacebook(String placement){
		addCustomInterstitialFacebook(placement, true, true, 5);
	}

	public void addCustomInterstitialFacebook(String placement, boolean useRealTime, boolean isHeavy, int maxViews) {
		if (placement != null && !placement.equals("null") && MainActivity.withFacebook) {
			TMEInterstitial ti;
			ti = new TMECustomInterstitialFacebook(10, mTMEInterstitialCallbacks, mAct, placement, useRealTime, isHeavy, maxViews);
			mTMEInterstitials.add(ti);
			ti.load();
		}
	}

	public void addInterstitialAdmob(String placement) {
		if (placement != null && !placement.equals("null")) {
			TMEInterstitial ti;
			ti = new TMEInterstitialAdmob(10, mTMEInterstitialCallbacks, mAct, placement);
			mTMEInterstitials.add(ti);
			ti.load();
		}
	}

	/**
	 * Only the part of appKey before the first slash is used, so "key1/extra" gives "key1"; a key
	 * without a slash is used whole.
	 */
	public void addInterstitialSupersonic(String appKey, String userId) {
		if (appKey != null && !appKey.equals("null")) {
			TMEInterstitial ti;
			String[] sa = appKey.split("/");
			ti = new TMEInterstitialSupersonic(20, mTMEInterstitialCallbacks, mAct, sa[0], userId);
			mTMEInterstitials.add(ti);
			ti.load();
		}
	}

	
	public void showInterstitial(String action){
		TMEInterstitial it = decideWhichInterstitialToShow();
		if(it != null){
			showThisInterstitial(it, action);
		}
	}

	// Picks the ready interstitial with the lowest current priority value; one without a
	// ProviderResponse has no priority and is skipped.
	private TMEInterstitial decideWhichInterstitialToShow() {
		TMEInterstitial itReturnValue = null;
		// Because the comparison is strict, ties keep the earlier entry, and a current of exactly
		// MAX_VALUE is never picked.
		int priority = Integer.MAX_VALUE;
        for(TMEInterstitial it : mTMEInterstitials){
        	if(it.isReady()){
        		ProviderResponse pr = getProviderRespWithName(it.getName());
        		if(pr != null && pr.priority.current < priority){
                    priority = pr.priority.current;
        			itReturnValue = it;	
        		}
        	}
        }
        return itReturnValue;
	}

	/**
	 * A ready interstitial with that name is shown at once, and invalid ones with that name met
	 * before it are reloaded. If none is ready, or the name is ADS_ANY_NAME, the priority-based
	 * choice decides instead.
	 */
	public void showInterstitial(String givenName, String action){
		if(!givenName.equals(AdvertisingConsts.ADS_ANY_NAME)){
			for(TMEInterstitial it : mTMEInterstitials){
				if(it.getName().equals(givenName)){
					if(it.isReady()){
						showThisInterstitial(it, action);
						return;
					}
					else if(it.isInvalid()){
						it.load();
					}
				}
			}			
		}
		showInterstitial(action);
	}

	/**
	 * The action is recorded before the show, so later calls with the same action are refused. The
	 * priority step follows every show that passes this check.
	 */
	private void showThisInterstitial(TMEInterstitial it, String action) {
		if(onlyOneInterstitialPerAction){
			if(displayed.contains(action)){
				return;
			}
			else{
				displayed.add(action);
			}
		}

		it.show(action);
		changePriorityFor(it.getName());
	}

	/**
	 * Example: with current 1 and change 2, one show leaves current at 3, so a ready provider at
	 * current 2 wins the next priority-based choice.
	 */
	private void changePriorityFor(String name){
		ProviderResponse pr = getProviderRespWithName(name);
		if(pr != null){
			logPriorities();
			pr.priority.current += pr.priority.change;
			logPriorities();
		}
	}

	private ProviderResponse getProviderRespWithName(String name){
		if(mAdvertisingData != null && mAdvertisingData.providers != null){
			for(ProviderResponse pr : mAdvertisingData.providers){
				if(pr.name.equals(name)){
					return pr;
				}
			}
		}
		return null;
	}

	private void logPriorities(){
	}

	/**
	 * Every interstitial gets the callbacks and the Activity back before any restore runs, because
	 * restore can replay a loaded, closed or failed event that calls back through them.
	 */
	public void onResume(TMEAdvertisingCallback tmeAdvertisingCallback, Activity act){
		mAct = act;
		mTMEAC = tmeAdvertisingCallback;
        for(TMEInterstitial it : mTMEInterstitials){
            it.resume(mTMEInterstitialCallbacks, mAct);
        }
        for(TMEInterstitial it : mTMEInterstitials){
            it.restore();
        }
    }

    /**
     * Interstitials drop their callbacks and Activity and reset their recorded pause state. The
     * relay target is cleared as well, so this object holds no Activity while paused.
     */
    public void onPause(){
        for(TMEInterstitial it : mTMEInterstitials){
            it.pause();
        }
		mTMEAC = null;
        mAct = null;
    }
    
    public void onDestroy(){
        for(TMEInterstitial it : mTMEInterstitials){
            it.destroy();
        }
        mTMEInterstitials.clear();
    }

	public boolean noneShown() {
		for(TMEInterstitial it : mTMEInterstitials){
			if(it.isShown()){
				return false;
			}
		}
		return true;
	}

	/**
	 * Stops at the first ready interstitial. Invalid ones met before it are reloaded as a side
	 * effect; those after it are not.
	 */
	public boolean oneReady() {
		for(TMEInterstitial it : mTMEInterstitials){
			if(it.isReady()){
				return true;
			}
			else if(it.isInvalid()){
				it.load();
			}
		}
		return false;
	}

	public boolean oneInterstitialLoaded() {
		for(TMEInterstitial it : mTMEInterstitials){
			if(it.isLoaded()){
				return true;
			}
		}
		return false;
	}

	public boolean hasProvider(String name){
		for(TMEInterstitial it : mTMEInterstitials){
			if(it.getName().equals(name)){
				return true;
			}
		}
		return false;
	}
	

	/**
	 * ADS_ANY_NAME defers to oneReady, including its reloads. Any other name returns true if some
	 * interstitial with that name is ready.
	 */
	public boolean isProviderReady(String name) {
		if(!name.equals(AdvertisingConsts.ADS_ANY_NAME)){
			for(TMEInterstitial it : mTMEInterstitials){
				if(it.getName().equals(name)){
					if(it.isReady()){
						return true;
					}
				}
			}			
		}
		else{
			return oneReady();
		}
		return false;
	}

	/**
	 * Checks the loaded state instead of the ready flag. The two can differ, because setClosed
	 * clears the flag without changing mState.
	 */
	public boolean isProviderInterstitialLoaded(String name) {
		if(!name.equals(AdvertisingConsts.ADS_ANY_NAME)){
			for(TMEInterstitial it : mTMEInterstitials){
				if(it.getName().equals(name)){
					if(it.isLoaded()){
						return true;
					}
				}
			}			
		}
		else{
			return oneInterstitialLoaded();
		}
		return false;
	}
	
	public int getInterstitalsCount() {
		return mTMEInterstitials.size();
	}

    /**
     * Every provider restarts at its start priority, which discards the steps added by earlier
     * shows.
     */
    public void setAdvertisingData(AdvertisingResponse response) {
        mAdvertisingData = response;
		for(ProviderResponse pr : response.providers){
			pr.priority.current = pr.priority.start;
		}
    }
}
