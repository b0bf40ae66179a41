/*
 * Binds LoginActivity's views to its fields and sends clicks on the create-account and
 * recover-password texts to the target's createAccount and recoverPwd. The constructor looks up
 * each view by id under a source view and fails at once if a view is missing or has the wrong
 * type. It keeps the two clickable views so that unbind can detach their listeners. unbind nulls
 * every bound field and may run only once.
 */
package app.solsanix.suvidhaapp.Activity;

import android.view.View;
import android.widget.CheckBox;

import app.solsanix.suvidhaapp.Custom.CustomBoldFontButton;
import app.solsanix.suvidhaapp.Custom.CustomRegularFontEditText;
import app.solsanix.suvidhaapp.Custom.CustomRegularFontTextView;
import app.solsanix.suvidhaapp.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held only so that unbind can remove this view's click listener after the target's fields have
   * been nulled.
   */
  private View createAccountClickedView;

  private View recoverPwdClickedView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window, so it must run after the activity has set its content view, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target._btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field '_btn_login'", CustomBoldFontButton.class);
    target._edt_pwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field '_edt_pwd'", CustomRegularFontEditText.class);
    target._edt_username = Utils.findRequiredViewAsType(source, R.id.edt_username, "field '_edt_username'", CustomRegularFontEditText.class);
    target._chk_showpwd = Utils.findRequiredViewAsType(source, R.id.chk_showpwd, "field '_chk_showpwd'", CheckBox.class);
    // The view is found as a plain View, so it can take a listener, and is then cast for the
    // field; the description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.txt_create_account, "field '_txt_create_account' and method 'createAccount'");
    target._txt_create_account = Utils.castView(view, R.id.txt_create_account, "field '_txt_create_account'", CustomRegularFontTextView.class);
    createAccountClickedView = view;
    // A debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls createAccount once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_recover_password, "field '_txt_recover_password' and method 'recoverPwd'");
    target._txt_recover_password = Utils.castView(view, R.id.txt_recover_password, "field '_txt_recover_password'", CustomRegularFontTextView.class);
    recoverPwdClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recoverPwd();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws; the target reference is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._btn_login = null;
    target._edt_pwd = null;
    target._edt_username = null;
    target._chk_showpwd = null;
    target._txt_create_account = null;
    target._txt_recover_password = null;

    createAccountClickedView.setOnClickListener(null);
    createAccountClickedView = null;
    recoverPwdClickedView.setOnClickListener(null);
    recoverPwdClickedView = null;
  }
}
