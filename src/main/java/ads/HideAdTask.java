/*
 * Runnable that calls hideAd on its controller when the Handler runs it.
 */
package ads;

class HideAdTask implements Runnable {

	final AdBannerController banner;
	
	HideAdTask(final AdBannerController banner) {
		this.banner = banner;
	}
	
	@Override
	public void run() {
		banner.hideAd();
	}
	
}
