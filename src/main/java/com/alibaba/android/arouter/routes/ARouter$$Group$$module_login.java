/*
 * Fills the caller's map with the nine "module_login" activity routes. Seven of them declare
 * parameters through per-call anonymous HashMaps. "phone" appears in each of those seven, always
 * with type code 8. LoginActivity and UpdatePasswordActivity pass null. Every entry uses priority
 * -1 and Integer.MIN_VALUE as the final argument.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telneria.module_login.activity.AuthenticationActivity;
import com.telneria.module_login.activity.ChangePasswordActivity;
import com.telneria.module_login.activity.ForgetPasswordActivity;
import com.telneria.module_login.activity.IdentityCheckActivity;
import com.telneria.module_login.activity.LoginActivity;
import com.telneria.module_login.activity.PhoneRegisterActivity;
import com.telneria.module_login.activity.SetUpPasswordActivity;
import com.telneria.module_login.activity.UpdatePasswordActivity;
import com.telneria.module_login.activity.VerificationCodeActivity;

import java.util.Map;

public class ARouter$$Group$$module_login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A single parameter, "phone", with type code 8. It is one of four routes here whose only
    // parameter is "phone".
    atlas.put("/module_login/AuthenticationActivity", RouteMeta.build(RouteType.ACTIVITY, AuthenticationActivity.class, "/module_login/authenticationactivity", "module_login", new java.util.HashMap<String, Integer>() {{put("phone", 8); }}, -1, Integer.MIN_VALUE));
    // Three parameters, all with type code 8. The key order inside a HashMap carries no meaning.
    atlas.put("/module_login/ChangePasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/module_login/changepasswordactivity", "module_login", new java.util.HashMap<String, Integer>() {{put("phone", 8); put("type", 8); put("verCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_login/ForgetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/module_login/forgetpasswordactivity", "module_login", new java.util.HashMap<String, Integer>() {{put("phone", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_login/IdentityCheckActivity", RouteMeta.build(RouteType.ACTIVITY, IdentityCheckActivity.class, "/module_login/identitycheckactivity", "module_login", new java.util.HashMap<String, Integer>() {{put("phone", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/module_login/loginactivity", "module_login", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_login/PhoneRegisterActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneRegisterActivity.class, "/module_login/phoneregisteractivity", "module_login", new java.util.HashMap<String, Integer>() {{put("phone", 8); }}, -1, Integer.MIN_VALUE));
    // The key and stored path end in SetUpPassword, without the Activity suffix that the class
    // name has. Parameters: "verifyCode" and "phone", both with type code 8.
    atlas.put("/module_login/SetUpPassword", RouteMeta.build(RouteType.ACTIVITY, SetUpPasswordActivity.class, "/module_login/setuppassword", "module_login", new java.util.HashMap<String, Integer>() {{put("verifyCode", 8); put("phone", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_login/UpdatePasswordActivity", RouteMeta.build(RouteType.ACTIVITY, UpdatePasswordActivity.class, "/module_login/updatepasswordactivity", "module_login", null, -1, Integer.MIN_VALUE));
    // "countDownTime" uses type code 4. It is the only parameter in this group whose type code is
    // not 8.
    atlas.put("/module_login/VerificationCodeActivity", RouteMeta.build(RouteType.ACTIVITY, VerificationCodeActivity.class, "/module_login/verificationcodeactivity", "module_login", new java.util.HashMap<String, Integer>() {{put("phone", 8); put("type", 8); put("countDownTime", 4); }}, -1, Integer.MIN_VALUE));
  }
}
