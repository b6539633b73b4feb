/*
 * Base class for one provider's interstitial: subclasses start a load, and the adLoaded, adClosed
 * and adFailed event methods move it through its states and report each step through mIRC. A
 * successful load sets the state to loaded and the ready flag. show marks it shown and remembers
 * the action. A close clears shown and ready, reports with that action and reloads. A failure
 * marks it invalid and retries once. pause drops mIRC and the Activity until resume restores them,
 * and restore replays any event recorded in mStateInPause.
 */
package com.selteno.firelauncher.advertising;

import android.app.Activity;
import android.content.Context;

public abstract class TMEInterstitial{

    protected Context mContext = null;
	protected States mState;
	protected String mName;
    protected Activity mDelegate;
    protected TMEInterstitialCallbacks mIRC;
    protected boolean mIsReady;
    protected String mAction;
    protected boolean mIsShown;
    private int mPriority; 
    /**
     * Retries used since the last success. handleAdFailedErrorCode allows one, and setReady resets
     * the count, so each successful load renews the allowance.
     */
    protected int retries = 0;
    public boolean mPaused;
    public StateInPause mStateInPause;


    public enum States{
        loading,
        loaded,
        invalid,
        closed
    }

    public enum StateInPause{
        none,
        ad_loaded,
        ad_closed,
        ad_failed
    }

    /**
     * A new instance is paused, invalid and not ready until resume is called and a load succeeds.
     */
    public TMEInterstitial(String name, int priority, TMEInterstitialCallbacks irc, Activity delegate) {
		mName = name;
		mPriority = priority;
        mIRC = irc;
        mDelegate = delegate;
        mPaused = true;
        mState = States.invalid;
        mIsReady = false;
    }

    public abstract void load();

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context ctx) {
        mContext = ctx;
    }

    public void show(String action) {
    	mIsShown = true;
        if(mIRC != null) {
            mIRC.onShow(getName(), action);
        }
        mAction = action;
        trackFbEvent("show");
    }

    public void resume(TMEInterstitialCallbacks ircc, Activity d) {
        mIRC = ircc;
        mDelegate = d;
        mPaused = false;
    }

    public void pause() {
        mIRC = null;
        mDelegate = null;
        mPaused = true;
        mStateInPause = StateInPause.none;
    }

    public void destroy() {
    }

    public void restore() {
    	if(mStateInPause == StateInPause.ad_loaded){
    		adLoaded();
    	}
    	else if(mStateInPause == StateInPause.ad_closed){
    		adClosed();
    	}
    	else if(mStateInPause == StateInPause.ad_failed){
    		//dont know param...
    		adFailed(new AdvertisingError(-1, "don't know..."));
    	}
    }

    public void adLoaded() {
    	mState = States.loaded;
        setReady();
    }

    public void adClosed() {
        setClosed();
        load();
    }

    /**
     * The retry runs before onFailed is called. The reported text is the state name, which is
     * "invalid" unless the retry's load changed it.
     */
    public void adFailed(AdvertisingError error) {
        mState = States.invalid;
        handleAdFailedErrorCode(error.getErrorCode());
        mIRC.onFailed(getName(), mState.toString());
    }

    public void handleAdFailedErrorCode(int error) {
        if(retries < 1) {
            ++retries;
            load();
        }
    }

    /**
     * Unlike the AdvertisingError overload, this only marks the state invalid: there is no retry
     * and no callback.
     */
    protected void adFailed(String error) {
        mState = States.invalid;
    }

    protected void trackFbEvent(String event) {
    }

    public void adClicked() {
        trackFbEvent("clicked");
    }

    public boolean isReady() {
        return mIsReady;
    }

	public boolean isInvalid() {
		if(mState == States.invalid){
			return true;
		}
		return false;
	}

	public boolean isLoaded() {
		if(mState == States.loaded){
			return true;
		}
		return false;
	}

	public String getState(){
		return mState.toString();
	}

	public boolean isShown() {
		return mIsShown;
	}

	public void setReady() {
    	mIsReady = true;
        retries = 0;
        mIRC.onReady(mName);
    }

    public void setClosed() {
    	mIsShown = false;
    	mIsReady = false;
        mIRC.onClosed(mName, mAction);
        trackFbEvent("close");
    }

	public String getName() {
		return mName;
	}
	
}
