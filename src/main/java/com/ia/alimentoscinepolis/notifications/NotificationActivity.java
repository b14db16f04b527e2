/*
 * Shows a dialog-style prompt for a received notification. onCreate reads the notification's
 * extras from the launching intent. setTextToLayout picks the title and button labels from those
 * extras and sends an open-notification analytics event. The open listener cancels the current
 * order, marks the notification read, finishes and then navigates; the close listener only
 * finishes. In both the labels and the open listener, a code wins over a deeplink, and a deeplink
 * wins over a url. Back presses and touches outside the window are ignored, so only the two
 * buttons close the screen.
 */
package com.ia.alimentoscinepolis.notifications;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.utils.AnalyticsUtils;
import com.ia.alimentoscinepolis.utils.FirebaseAnalyticsController;

public class NotificationActivity extends AppCompatActivity {
  @SuppressWarnings("unused")
  private static final String TAG = "NotificationActivity";
  private TextView tvOpen;
  private TextView tvClose;
  private TextView tvTitle;
  private NotificationRepository notificationRepository;
  private String idNotification;
  private String codigo;
  private String deeplink;
  private String openText;
  private String text;
  private String url;
  private String title;
  private String message;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Reports to InstrumentationCallbacks before calling super, the same order the other
    // lifecycle, touch and configuration overrides use.
    InstrumentationCallbacks.onCreateCalled(this, savedInstanceState);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notification);

    // The repository is used only by the open listener, to mark the notification read.
    notificationRepository = new NotificationRepository(new RealmHelper());

    tvOpen = findViewById(R.id.tv_open);
    tvClose = findViewById(R.id.tv_close);
    tvTitle = findViewById(R.id.tv_title);
    // The listener fields are instance initializers, so they already hold their objects when
    // onCreate runs.
    InstrumentationCallbacks.setOnClickListenerCalled(tvOpen, openClickListener);
    InstrumentationCallbacks.setOnClickListenerCalled(tvClose, closeClickListener);

    // Any extra that is missing comes back as null. setTextToLayout and the open listener check
    // for that null. The code extra's key is the capitalized "Codigo".
    idNotification = getIntent().getStringExtra("idNotification");
    openText = getIntent().getStringExtra("openText");
    text = getIntent().getStringExtra("text");
    codigo = getIntent().getStringExtra("Codigo");
    deeplink = getIntent().getStringExtra("deeplink");
    url = getIntent().getStringExtra("url");
    title = getIntent().getStringExtra("title");
    message = getIntent().getStringExtra("message");

    // Must run after the extras are read and the TextViews are found, because it reads both.
    setTextToLayout();

    setFinishOnTouchOutside(false);

    // Decorador de la ventana.
    ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.container), (view, windowInsets) -> {
      // Turns the system bar insets into margins on the container. It then returns CONSUMED, so
      // child views do not apply the same insets again.
      Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
      ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

      lp.leftMargin = insets.left;
      lp.bottomMargin = insets.bottom;
      lp.rightMargin = insets.right;
      lp.topMargin = insets.top;

      view.setLayoutParams(lp);
      return WindowInsetsCompat.CONSUMED;
    });
  }

  private void setTextToLayout() {
    // screenName stays "" unless a recognized deeplink sets it. For that reason the analytics
    // event for the code, url and fallback cases carries an empty screen name.
    String screenName = "";

    if (codigo != null && !codigo.isEmpty()) {
      // With a code present, the title is the see_deeplink string formatted with the "text" extra,
      // and the button shows the "openText" extra as given.
      tvTitle.setText(String.format(getString(R.string.see_deeplink), text));
      tvOpen.setText(openText);
    } else if (deeplink != null && !deeplink.isEmpty()) {
      // These locals shadow the fields of the same name, so the "text" and "openText" extras are
      // neither used nor changed in this branch.
      String text;
      String openText = "";

      // The tests are case-sensitive substring checks in this order, and the first match wins. For
      // example, a deeplink containing both "Alimentos" and "compra" gets the food labels.
      if (deeplink.contains("Alimentos")) {
        screenName = "Alimentos";
        text = getString(R.string.see_deeplink_food_menu);
        openText = getString(R.string.open_food_menu);
        // A prodId inside a food link switches to the product labels but keeps screenName
        // "Alimentos".
        if (deeplink.contains("prodId")){
          openText = getString(R.string.open_food_product);
          text = getString(R.string.see_deeplink_product);
        }
      } else if (deeplink.contains("cartelera")) {
        screenName = "Cartelera";
        openText = getString(R.string.open_billboard);
        text = getString(R.string.see_deeplink_billboard);
      } else if (deeplink.contains("movieDetail")) {
        screenName = "Detalle Compra";
        openText = getString(R.string.open_detail);
        text = getString(R.string.see_deeplink_movie_detail);
      } else if (deeplink.contains("compra")) {
        screenName = "Nueva Compra";
        openText = getString(R.string.open_new_purchase);
        text = getString(R.string.see_deeplink_new_purchase);
      } else {
        // A deeplink that matches none of the checks leaves both labels blank and screenName "".
        text = "";
        openText = "";
      }

      tvOpen.setText(openText);
      tvTitle.setText(text);
    } else if (url != null && !url.isEmpty()) {
      tvTitle.setText(String.format(getString(R.string.see_deeplink_website), url));
      tvOpen.setText(getString(R.string.open_website));
    } else {
      // With no code, deeplink or url, the billboard labels are shown.
      tvTitle.setText(getString(R.string.see_deeplink_billboard));
      tvOpen.setText(getString(R.string.open_billboard));
    }

    FirebaseAnalyticsController fb = App.getInstance().getGaController();
    // A null title or message is replaced by "" before the analytics data is built.
    if (title == null) {
      title = "";
    }

    if (message == null) {
      message = "";
    }

    fb.sendOpenNotification(AnalyticsUtils.getOpenNotificationData(title, message, screenName));
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    InstrumentationCallbacks.dispatchTouchEventCalled(this, event);
    return super.dispatchTouchEvent(event);
  }

  @Override
  public void onBackPressed() {
    // No hacer nada, el botón de back no puede ser presionado.
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    InstrumentationCallbacks.onConfigurationChangedCalled(this, configuration);
    super.onConfigurationChanged(configuration);
  }

  @Override
  protected void onDestroy() {
    InstrumentationCallbacks.onDestroyCalled(this);
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    InstrumentationCallbacks.onPauseCalled(this);
    super.onPause();
  }

  @Override
  protected void onRestart() {
    InstrumentationCallbacks.onRestartCalled(this);
    super.onRestart();
  }

  @Override
  protected void onResume() {
    InstrumentationCallbacks.onResumeCalled(this);
    super.onResume();
  }

  @Override
  protected void onStart() {
    InstrumentationCallbacks.onStartCalled(this);
    super.onStart();
  }

  @Override
  protected void onStop() {
    InstrumentationCallbacks.onStopCalled(this);
    super.onStop();
  }

  private View.OnClickListener openClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // cancelOrden and the read mark run before finish. finish only schedules closing, so the
      // timer stop and the navigation below still run in this call.
      App.getInstance().cancelOrden();
      // The read mark happens only when a non-empty notification id was passed.
      if (idNotification != null && !idNotification.equals("")) {
        notificationRepository.markNotificationRead(idNotification);
      }

      finish();
      App.getInstance().stopSessionTimer();

      // Same precedence as the labels. An empty code is skipped as in the labels; deeplink and url
      // are tested only for null.
      if (codigo != null && !codigo.isEmpty()) {
        App.getInstance().abrirPedido(codigo);
      } else if (deeplink != null) {
        Uri parsed = Uri.parse(deeplink);
        App.getInstance().openSplash(parsed);
      } else if (url != null) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      }
    }
  };

  private View.OnClickListener closeClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Close only finishes. The notification stays unread, no order is cancelled and the session
      // timer keeps running.
      finish();
    }
  };

  public interface applicationEntry {

    /**
     * Metodo para mandarme al splash activity
     */
    void goToSplash(Uri deeplink);
  }
}
