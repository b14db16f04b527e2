/*
 * Plays a video whose URL arrives in the launch intent, using a VideoView when the URL contains
 * "mp4" and a JavaScript-enabled WebView otherwise. A cancelable progress dialog stays up until
 * the media is prepared or the page finishes loading. The screen closes when that dialog is
 * cancelled, when the video ends, on a failed setup or main-frame load error, or from the
 * toolbar's up arrow. onPause saves the playback position and onStart seeks back to it. Each
 * lifecycle and touch callback is first passed to an instrumentation hook and then to the
 * superclass.
 */
package mx.com.ia.cinepolis4.ui.movie;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ia.alimentoscinepolis.App;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;

public class VideoActivity extends AppCompatActivity {
    private VideoView videoView;
    private Toolbar toolbar;
    private ActionBar actionBar;
    /**
     * Playback position in milliseconds from the last pause; 0 means there is nothing to resume,
     * so onStart skips seeking.
     */
    private int position = 0;
    /**
     * Created in onCreate before either player is set up, so the listeners in both setup paths can
     * dismiss it.
     */
    private ProgressDialog progDailog;
    private WebView mWebView;
    /**
     * Extra key shared by getIntent, which writes the URL, and onCreate, which reads it.
     */
    private static final String VIDEO_URL = "video_url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        videoView = (VideoView) findViewById(R.id.myvideoview);
        mWebView = (WebView) findViewById(R.id.webview);

        // The toolbar must be the support action bar before setUpToolBar reads it back through
        // getSupportActionBar.
        setSupportActionBar(toolbar);
        setUpToolBar();

        String videoUrl = getIntent().getExtras().getString(VIDEO_URL);
        progDailog = ProgressDialog.show(this, null, getString(R.string.loading_), true);
        progDailog.setCancelable(true);
        // Cancelling the dialog stops playback and closes the screen instead of leaving an empty
        // player behind.
        progDailog.setOnCancelListener(dialog -> {
            videoView.stopPlayback();
            finish();
        });

        // Case-insensitive substring test anywhere in the URL: a link ending in ".MP4" goes to the
        // VideoView, while one with no "mp4" at all loads in the WebView.
        if (videoUrl.toLowerCase().contains("mp4")) {
            setupVideoView(videoUrl);
        } else {
            setupWebView(videoUrl);
        }

        // Applies the system bar insets to the container as margins, so content sits clear of the
        // status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.container), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Apply the system bar insets as margins on all four sides of the view.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.leftMargin = insets.left;
            mlp.bottomMargin = insets.bottom;
            mlp.rightMargin = insets.right;
            mlp.topMargin = insets.top;
            v.setLayoutParams(mlp);

            // Keep the insets from passing down to descendant views.
            return WindowInsetsCompat.CONSUMED;
        });
    }

    private void setupVideoView(String videoUrl) {
        videoView.setVisibility(View.VISIBLE);
        // Ties the toolbar to the playback controls, so it appears when the controller shows and
        // disappears when it hides.
        MediaController mediacontroller = new MediaController(this) {
            @Override
            public void show() {
                toolbar.setVisibility(View.VISIBLE);
                super.show();
            }

            @Override
            public void hide() {
                toolbar.setVisibility(View.GONE);
                super.hide();
            }
        };
        videoView.setMediaController(mediacontroller);

        try {
            Uri videoUri = Uri.parse(videoUrl);
            videoView.setVideoURI(videoUri);
            videoView.requestFocus();
            videoView.start();
            // The loading dialog stays up until the media player reports that the video is ready.
            videoView.setOnPreparedListener(mediaPlayer -> {
                if (progDailog != null) {
                    progDailog.dismiss();
                }
            });

            // Closing on completion returns the user to the previous screen once the video ends.
            videoView.setOnCompletionListener(mediaPlayer -> finish());

        } catch (Exception e) {
            progDailog.dismiss();
            Toast.makeText(this, getString(R.string.error_video), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void setupWebView(String videoUrl) {
        mWebView.setVisibility(View.VISIBLE);
        mWebView.getSettings().setJavaScriptEnabled(true);
        InstrumentationCallbacks.loadUrlCalled(mWebView);
        mWebView.loadUrl(videoUrl);
        // Main-frame load errors are reported to analytics with their description and the current
        // time, then the screen closes.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of sub-resources such as images or scripts are ignored; only a failure
                // of the page itself closes the screen.
                if (!request.isForMainFrame()) return;
                progDailog.dismiss();
                App.getInstance().getGaController().sendError(AnalyticsUtils.getSendErrorData("VideoActivity", error.getDescription().toString(), DateUtil.getNowTimeWithSeconds()));
                finish();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                InstrumentationCallbacks.onPageFinishedCalled(this, view, url);
                // Page loaded: the dialog is dismissed and the WebView stays on screen.
                progDailog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
        // Registers this screen as the app's current activity each time it comes to the
        // foreground.
        App.getInstance().setCurrentActivity(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item is the back arrow set in setUpToolBar; it closes the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Clears the title and replaces the up indicator with the app's back arrow; nothing changes if
     * no action bar is set.
     */
    private void setUpToolBar() {
        actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_backward);
        }
    }

    /**
     * Builds the launch intent that onCreate expects, carrying the URL under VIDEO_URL.
     */
    public static Intent getIntent(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(VIDEO_URL, videoUrl);
        return intent;
    }

    @Override
    protected void onPause() {
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
        // Saved here so onStart can resume from the same point after the screen returns.
        position = videoView.getCurrentPosition();
    }

    @Override
    protected void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
        // On the first start position is 0, so nothing happens; after a pause, a stopped video
        // seeks back to the saved position and plays again.
        if (position > 0) {
            if (videoView.isPlaying() == false) {
                videoView.seekTo(position);
                videoView.start();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        InstrumentationCallbacks.dispatchTouchEventCalled(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        InstrumentationCallbacks.onDestroyCalled(this);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        InstrumentationCallbacks.onRestartCalled(this);
        super.onRestart();
    }

    @Override
    protected void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }
}
