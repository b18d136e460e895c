/*
 * Shows or hides a banner ad view looked up by id in the given activity. The public show and hide
 * methods only post a ShowAdTask or HideAdTask to a Handler, which later calls showAd or hideAd.
 * The view changes therefore run on the thread whose looper the Handler was bound to when the
 * controller was built.
 */
package ads;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class AdBannerController {

	final Activity activity;
	final int adViewId;

	final Handler handler = new Handler();

	final Runnable showAdTask = new ShowAdTask(this);
	final Runnable hideAdTask = new HideAdTask(this);
		
	public AdBannerController(final Activity activity, 
			final int adViewId) {
		
		this.activity = activity;
		this.adViewId = adViewId;
	}

    final void showAd() {
            AdView adView = (AdView) activity.findViewById(adViewId);
            
            adView.setVisibility(View.VISIBLE);
            adView.setEnabled(true);
            
    		AdRequest adRequest = new AdRequest();

    		adRequest.a(true);
    		
    		adView.loadAd(adRequest);                            
    }
	
    final void hideAd() {
            AdView adView = (AdView) activity.findViewById(adViewId);
            
             adView.setVisibility(View.INVISIBLE);
             adView.setEnabled(false);
    }

    public void show() {
            handler.post(showAdTask);
    }
	
    public void hide() {
            handler.post(hideAdTask);
    }

}
