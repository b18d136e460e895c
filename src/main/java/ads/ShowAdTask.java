/*
 * Runnable that calls showAd on its controller when the Handler runs it.
 */
package ads;

class ShowAdTask implements Runnable {

	final AdBannerController banner;
	
	ShowAdTask(final AdBannerController banner) {
		this.banner = banner;
	}
	
	@Override
	public void run() {
		banner.showAd();
	}
	
}
