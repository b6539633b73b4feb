package com.selteno.firelauncher.api;

/**
 * Mutable holder of int ids, filled through setters; nothing is checked, so a getter returns
 * exactly what was last set, or 0.
 */
public class RateConfig {
	
	/**String id of google play link*/
	private int googlePlayDevUrlId;
	
	/**String id of samsung store theme link*/
	private int samsungThemeUrlId;
	
	/**String id of samsung developer link*/
	private int samsungDevUrlId;
	
	/**String id of layout*/
	private int rateLayoutId;

	/**String id of first layout scale animation*/
	private int scaleLayoutUpId;

	/**String id of second layout scale animation*/
	private int scaleLayoutDownId;
	
	/**String id of first google plus one button ID*/
	private int googlePlusOneRate1Id;
	
	/**String id of second google plus one button ID*/
	private int googlePlusOneRate2Id;
	
	/**String id textview do you like it?*/
	private int doYouLikeItId;
	
	/**String id of button yes*/
	private int likeYes;
	
	/**String id of button no*/
	private int likeNo;
	
	/**String id of button go to rate*/
	private int rateGo;
	
	/**String id of button no*/
	private int rateNo;
	
	/**String resource id of text "Awesome! Lets rate it */
	private int rateIt;
	
	
	/**String resource id of text "yes"*/
	private int likeYesStringId;
	
	/**String resource id of text "no"*/
	private int likeNoStringId;
	
	/**String resource id of text "yes"*/
	private int rateGoStringId;
	
	/**String resource id of text "no"*/
	private int rateNoStringId;
	
	/**
	 * Leaves every id at 0; callers must set each one they read, because no getter detects an
	 * unset value.
	 */
	public RateConfig() {
		super();
	}

	/**String id of layout*/
	public int getRateLayoutId() {
		return rateLayoutId;
	}

	/**String id of layout*/
	public void setRateLayoutId(int rateLayoutId) {
		// Overwrites without checks; a shared instance sees the new id at once.
		this.rateLayoutId = rateLayoutId;
	}

	/**String id of first layout scale animation*/
	public int getScaleLayoutUpId() {
		return scaleLayoutUpId;
	}

	/**String id of first layout scale animation*/
	public void setScaleLayoutUpId(int scaleLayoutUpId) {
		this.scaleLayoutUpId = scaleLayoutUpId;
	}

	/**String id of second layout scale animation*/
	public int getScaleLayoutDownId() {
		return scaleLayoutDownId;
	}

	/**String id of second layout scale animation*/
	public void setScaleLayoutDownId(int scaleLayoutDownId) {
		this.scaleLayoutDownId = scaleLayoutDownId;
	}

	/**String id textview do you like it?*/
	public int getDoYouLikeItId() {
		return doYouLikeItId;
	}

	/**String id textview do you like it?*/
	public void setDoYouLikeItId(int doYouLikeItId) {
		this.doYouLikeItId = doYouLikeItId;
	}

	/**String id of button yes*/
	public int getLikeYes() {
		return likeYes;
	}

	/**String id of button yes*/
	public void setLikeYes(int likeYes) {
		this.likeYes = likeYes;
	}

	/**String id of button no*/
	public int getLikeNo() {
		return likeNo;
	}

	/**String id of button no*/
	public void setLikeNo(int likeNo) {
		this.likeNo = likeNo;
	}

	/**String id of button go to rate*/
	public int getRateGo() {
		return rateGo;
	}

	/**String id of button go to rate*/
	public void setRateGo(int rateGo) {
		this.rateGo = rateGo;
	}

	/**String id of button no*/
	public int getRateNo() {
		return rateNo;
	}

	/**String id of button no*/
	public void setRateNo(int rateNo) {
		this.rateNo = rateNo;
	}
	
	/**String resource id of text "Awesome! Lets rate it*/
	public int getRateIt() {
		return rateIt;
	}

	/**String resource id of text "Awesome! Lets rate it*/
	public void setRateIt(int rateIt) {
		this.rateIt = rateIt;
	}
	
	/**String id of google play link*/
	public int getGooglePlayDevUrlId() {
		// The three store ids below are independent; setting one never fills the others.
		return googlePlayDevUrlId;
	}

	/**String id of google play link*/
	public void setGooglePlayDevUrlId(int googlePlayDevUrlId) {
		this.googlePlayDevUrlId = googlePlayDevUrlId;
	}
	
	/**String id of samsung store theme link*/
	public int getSamsungThemeUrlId() {
		return samsungThemeUrlId;
	}
	
	/**String id of samsung store theme link*/
	public void setSamsungThemeUrlId(int samsungThemeUrlId) {
		this.samsungThemeUrlId = samsungThemeUrlId;
	}
	
	/**String id of samsung developer link*/
	public int getSamsungDevUrlId() {
		return samsungDevUrlId;
	}
	
	/**String id of samsung developer link*/
	public void setSamsungDevUrlId(int samsungDevUrlId) {
		this.samsungDevUrlId = samsungDevUrlId;
	}
	
	/**String id of first google plus one button ID*/
	public int getGooglePlusOneRate1Id() {
		return googlePlusOneRate1Id;
	}
	
	/**String id of first google plus one button ID*/
	public void setGooglePlusOneRate1Id(int googlePlusOneRate1Id) {
		this.googlePlusOneRate1Id = googlePlusOneRate1Id;
	}
	/**String id of second google plus one button ID*/
	public int getGooglePlusOneRate2Id() {
		return googlePlusOneRate2Id;
	}
	
	/**String id of second google plus one button ID*/
	public void setGooglePlusOneRate2Id(int googlePlusOneRate2Id) {
		this.googlePlusOneRate2Id = googlePlusOneRate2Id;
	}
			
	
	/**String id of first google plus one button ID text yes*/
	public int getLikeYesStringId() {
		// The four ...StringId fields are separate from likeYes, likeNo, rateGo and rateNo; each
		// pair is set on its own.
		return likeYesStringId;
	}
	
	/**String id of first google plus one button ID text yes*/
	public void setLikeYesStringId(int likeYesStringId) {
		this.likeYesStringId = likeYesStringId;
	}

	/**String id of first google plus one button ID text no*/
	public int getLikeNoStringId() {
		return likeNoStringId;
	}
	
	/**String id of first google plus one button ID text no*/
	public void setLikeNoStringId(int likeNoStringId) {
		this.likeNoStringId = likeNoStringId;
	}
	
	/**String id of second google plus one button ID text yes*/
	public int getRateGoStringId() {
		return rateGoStringId;
	}
	
	/**String id of second google plus one button ID text yes*/
	public void setRateGoStringId(int rateGoStringId) {
		this.rateGoStringId = rateGoStringId;
	}
	
	/**String id of second google plus one button ID text no*/
	public int getRateNoStringId() {
		return rateNoStringId;
	}
	
	/**String id of second google plus one button ID text no*/
	public void setRateNoStringId(int rateNoStringId) {
		this.rateNoStringId = rateNoStringId;
	}
	
		

}
