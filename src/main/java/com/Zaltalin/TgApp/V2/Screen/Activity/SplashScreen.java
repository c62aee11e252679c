/*
 * Launch screen that fixes portrait orientation, shows the splash layout and hands control to a
 * SplashScreenPresenterImpl, which decides the next step and calls back into the ISplashScreen
 * methods here. Those callbacks show or hide the progress bar, show error toasts, or open the next
 * screen. Four navigation methods wait SPLASH_SCREEN_DELAY on a java.util.Timer before starting
 * their activity, while the others start theirs at once, and only some of them finish the splash.
 * The timer field holds the most recently scheduled Timer so that onDestroy can cancel it.
 */
package com.Zaltalin.TgApp.V2.Screen.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Ads.Activity.AdsActivity;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Activity.ChangeTemporaryPasswordActivity;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity;
import com.Zaltalin.TgApp.V2.Login.Model.ILoginInteractor;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Screen.Presenter.ISplashScreenPresenter;
import com.Zaltalin.TgApp.V2.Screen.Presenter.SplashScreenPresenterImpl;
import com.Zaltalin.TgApp.V2.Screen.View.ISplashScreen;
import com.Zaltalin.TgApp.V2.Tutorials.Activity.ContainerTutorials;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreen extends TgBaseActivity implements ISplashScreen {

  /**
   * Milliseconds before a timer-based navigation runs: 2000 ms gives a two-second splash.
   */
  private static final long SPLASH_SCREEN_DELAY = 2000;
  @BindView(R.id.progressBar_CargaDatos)
  ProgressBar progressBar_CargaDatos;
  private ISplashScreenPresenter presenter;
  /**
   * The timer of the scheduled navigation, cancelled if the splash is destroyed first.
   */
  private Timer timer;
  /**
   * Sent as the "TAG" extra when opening ViewCenterActivity.
   */
  private String TAG_PREMIUN = "premiun";

  public static void startNew(Context context) {
    // CLEAR_TASK together with NEW_TASK wipes the existing task so the splash becomes its only
    // activity, and NEW_TASK also lets a non-activity context start it.
    Intent intent = new Intent(context, SplashScreen.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    // requestWindowFeature must run before setContentView, which Android enforces by throwing;
    // binding then follows so progressBar_CargaDatos exists before the presenter can call
    // showProgressBar.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.splash_screen);
    ButterKnife.bind(this, this);

    presenter = new SplashScreenPresenterImpl(this);
    presenter.onCreate();
  }

  @Override
  public void showProgressBar() {
    progressBar_CargaDatos.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgressBar() {
    // INVISIBLE keeps the bar's layout space, so the screen does not shift.
    progressBar_CargaDatos.setVisibility(View.INVISIBLE);
  }

  @Override
  public void accessLoginUser() {
    // Starts MainActivity at once with no extras and without finishing, so the splash stays on the
    // back stack; accessLoginStaff does the same.
    try {
      startActivity(new Intent(SplashScreen.this, MainActivity.class));
      overridePendingTransition(R.anim.left_in, R.anim.left_out);
    } catch (ClassCastException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void accessLoginStaff() {
    try {
      startActivity(new Intent(SplashScreen.this, MainActivity.class));
      overridePendingTransition(R.anim.left_in, R.anim.left_out);
    } catch (ClassCastException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void navigateToViewLogin() {
    // The task runs on the timer's background thread, not the UI thread.
    TimerTask task = new TimerTask() {
      @Override
      public void run() {
        // Runs after the delay; finish removes the splash so that Back from the login screen does
        // not return to it.
        startActivity(new Intent().setClass(SplashScreen.this, LoginTg.class));
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
      }
    };
    timer = new Timer();
    timer.schedule(task, SPLASH_SCREEN_DELAY);
  }

  @Override
  public void navigateToTutorialLogin() {
    try {
      TimerTask task = new TimerTask() {
        @Override
        public void run() {
          // Unlike the login path, the splash is not finished after opening the tutorials.
          startActivity(new Intent(SplashScreen.this, ContainerTutorials.class));
          overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
      };
      timer = new Timer();
      timer.schedule(task, SPLASH_SCREEN_DELAY);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public void navigateToListCenter() {
    TimerTask task = new TimerTask() {
      @Override
      public void run() {
        try {
          Intent intent = new Intent(SplashScreen.this, ViewCenterActivity.class);
          intent.putExtra("TAG", TAG_PREMIUN);
          startActivity(intent);
          overridePendingTransition(R.anim.left_in, R.anim.left_out);
          finish();
        } catch (ClassCastException e) {
          e.printStackTrace();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    };
    timer = new Timer();
    timer.schedule(task, SPLASH_SCREEN_DELAY);
  }

  @Override
  public void navigateToMain() {
    TimerTask task = new TimerTask() {
      @Override
      public void run() {
        try {
          Intent mainIntent = new Intent(SplashScreen.this, MainActivity.class);
          // navigateToMain sends "variableSocio" as "10" with the user login type, whereas
          // navigateToMainActivity sends "0" with caller-given flags and type.
          mainIntent.putExtra("variableSocio", "10");
          mainIntent.putExtra(MainActivity.TIPO_ACCESO, ILoginInteractor.TYPE_LOGIN_USER);
          startActivity(mainIntent);
          overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ClassCastException e) {
          e.printStackTrace();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    };
    timer = new Timer();
    timer.schedule(task, SPLASH_SCREEN_DELAY);
  }

  @Override
  public void navigateToMainActivity(boolean existeEvo, boolean existeTg, String TAGLogin) {
 // No delay here: MainActivity opens immediately and the splash is finished.
 try {
   Intent intent = new Intent(SplashScreen.this, MainActivity.class);
   intent.putExtra("ExisteEvo", existeEvo);
   intent.putExtra("ExisteTg", existeTg);
   intent.putExtra("variableSocio", "0");
   intent.putExtra(MainActivity.TIPO_ACCESO, TAGLogin);
   startActivity(intent);
   overridePendingTransition(R.anim.left_in, R.anim.left_out);
   finish();
 } catch (Exception e) {
   e.printStackTrace();
 }
  }

  @Override
  public void navigateToAdsView(Ads ads) {
    try {
      Intent intent = new Intent(this, AdsActivity.class);
      intent.putExtra("TAG", "");
      // The Ads object travels as an extra, which requires Ads to be Parcelable or Serializable;
      // "TAG" is sent empty.
      intent.putExtra("ADS", ads);
      startActivity(intent);
      overridePendingTransition(R.anim.left_in, R.anim.left_out);
      finish();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void navigateToChangeTemporaryPassword() {
    // Opens the password screen with an empty string argument and leaves the splash open.
    ChangeTemporaryPasswordActivity.start(this, "");
  }

  @Override
  public void onError() {
    try {
      Toast.makeText(SplashScreen.this, this.getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_LONG).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(String msg) {
    try {
      // An empty message shows nothing; a null one throws inside the try and is only printed.
      if (!msg.isEmpty()) {
        Toast.makeText(SplashScreen.this, msg, Toast.LENGTH_LONG).show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onErrorGetMenu() {
    try {
      Toast.makeText(SplashScreen.this, this.getResources().getString(R.string.txt_msg_access_staff_without_loyalty), Toast.LENGTH_LONG).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onDestroy() {
    // Notifies the presenter before the activity is torn down, and cancels a navigation that has
    // not run yet.
    if (timer != null) {
      // Timer.cancel drops tasks not yet started but does not stop one that is already running.
      timer.cancel();
    }
    presenter.onDestroy();
    super.onDestroy();
  }
}
