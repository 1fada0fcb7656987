/*
 * Each test starts from a fresh wallet home: openHome builds AccountHomeActivity for user
 * 13800000001 with a function-58 ticket and drains the main looper, so the accounts are already
 * shown. From there, tap clicks a view and drains the looper, and next consumes the next started
 * intent and builds that page. withdraw chains both helpers into a whole withdrawal. The tests
 * check what the pages show against the backend's record for the user, which holder() returns and
 * which some tests change beforehand.
 */
package com.lansavio.library.ui.accounthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lansavio.base.BaseApplication;
import com.lansavio.library.WalletHost;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.library.red.R;
import com.lansavio.library.ui.AccountListActivity;
import com.lansavio.library.ui.bank.BindBankCardActivity;
import com.lansavio.library.ui.pwd.PDSForgetPayPwdActivity;
import com.lansavio.library.ui.withdrawal.WithdrawalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import backend.WalletHandlers;

/**
 * The wallet home's jobs from its account card: withdrawing to the bound card with the pay
 * password, binding a card when none is bound, a forgotten pay password set again after an SMS
 * code, and hiding the amounts. Wallet calls run in place (io scheduler); idling the main looper
 * delivers their answers.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountHomeActivityTest extends WalletHost {

    /**
     * A new home is built before every test; pages opened later are followed from its started
     * intents.
     */
    private AccountHomeActivity home;

    @Before
    public void openHome() throws Exception {
        // The ticket is minted by the backend for this user and function code 58, the same pair
        // holder() and the other tests use.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountHomeActivity.class)
                .putExtra("ticket", backend.store.ticket(backend.store.users.get("13800000001"), 58));
        home = Robolectric.buildActivity(AccountHomeActivity.class, intent).setup().get();
        // Without this drain the views would still hold their empty state, because the wallet
        // answers reach the views only through tasks posted to the main looper.
        idle();
    }

    /**
     * This is the backend's own record, not a copy: tests edit it (card = null) to change what the
     * home sees on its next call, and read balances from it afterwards.
     */
    private WalletHandlers.Holder holder() {
        return backend.wallet.of(backend.store.users.get("13800000001"));
    }

    /**
     * With the io scheduler trampolined, wallet calls finish inside the caller; only their
     * deliveries to the main thread wait here.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Draining after the click means any page started or text set by the click is visible when tap
     * returns.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so a second call sees the page
     * started after it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private WithdrawalActivity withdraw(String amount, String password) {
        // The card drops a second tap within half a second; the clock moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The one-second idle above puts this tap outside the half-second window, so a repeated
        // withdraw within one test is not dropped.
        tap(home, R.id.account_withdrawal);
        WithdrawalActivity page = next(home, WithdrawalActivity.class);
        type(page, R.id.withdrawal_amount, amount);
        type(page, R.id.withdrawal_pwd, password);
        tap(page, R.id.withdrawal_submit);
        return page;
    }

    @Test
    public void withdrawalGoesToTheBoundCard() {
        WithdrawalActivity page = withdraw("100.00", "123456");
        assertEquals("成功 提现成功", text(page, R.id.withdrawal_result));
        // The account holds 128850 cents before the test; 100.00 is 10000 cents, leaving 118850.
        assertEquals(118850L, holder().accounts.get(0).availableCents);
    }

    @Test
    public void withdrawalIsRefusedForAWrongPasswordOrMoreThanTheBalance() {
        WithdrawalActivity page = withdraw("100.00", "654321");
        assertEquals("失败 支付密码错误", text(page, R.id.withdrawal_result));
        // 2000 is more than the 1288.50 available, so the page refuses it locally with a toast and
        // shows no result.
        page = withdraw("2000", "123456");
        assertEquals("提现金额超过可提现余额", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(page, R.id.withdrawal_result));
        // Neither refused withdrawal changes the 128850-cent balance.
        assertEquals(128850L, holder().accounts.get(0).availableCents);
    }

    @Test
    public void aCardIsBoundBeforeTheFirstWithdrawal() {
        // With no card on the account, the withdrawal tap shows the bind dialog instead of opening
        // the withdrawal page.
        holder().accounts.get(0).card = null;
        tap(home, R.id.account_withdrawal);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        find(dialog.getWindow().getDecorView(), "去绑定").performClick();
        // peek leaves the intent queued so next() below can still consume it; this request is kept
        // to hand the bind page's result back to the home.
        Intent request = shadowOf(home).peekNextStartedActivityForResult().intent;
        BindBankCardActivity bind = next(home, BindBankCardActivity.class);
        type(bind, R.id.bank_card_no, "6222021234567890");
        type(bind, R.id.bank_mobile, "13800000001");
        tap(bind, R.id.bind_submit);
        assertTrue(bind.isFinishing());
        assertEquals("6222021234567890", holder().accounts.get(0).card);
        // Back on the home, the withdrawal opens and goes to the new card.
        shadowOf(home).receiveResult(request, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        idle();
        WithdrawalActivity page = next(home, WithdrawalActivity.class);
        idle();
        // The bound number 6222021234567890 is masked down to its last four digits, 7890.
        assertEquals("到账银行卡 **** **** **** 7890", text(page, R.id.withdrawal_card));
    }

    @Test
    public void aForgottenPayPasswordIsSetAgainAfterAnSmsCode() {
        // Built with no intent extras; the page works from the wallet already started for the
        // test.
        PDSForgetPayPwdActivity page = Robolectric.buildActivity(PDSForgetPayPwdActivity.class).setup().get();
        tap(page, R.id.pwd_send_code);
        // The backend records the code it sends, keyed by phone number.
        String code = backend.store.smsOutbox.get("13800000001");
        // Picks a code sure to differ from the sent one: 111111 if the sent code is 000000, else
        // 000000.
        type(page, R.id.pwd_code, "000000".equals(code) ? "111111" : "000000");
        type(page, R.id.pwd_edit, "246810");
        tap(page, R.id.pwd_confirm);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Only the code is retyped; the new password 246810 typed earlier stays in its field.
        type(page, R.id.pwd_code, code);
        tap(page, R.id.pwd_confirm);
        assertTrue(page.isFinishing());
        // A withdrawal of 1 with the new password succeeds, so the reset reached the backend.
        assertEquals("成功 提现成功", text(withdraw("1", "246810"), R.id.withdrawal_result));
    }

    @Test
    public void moreAccountsListsTheOpenedAccountCards() {
        // The home reads the accounts before the modules: with accounts, the button stays.
        assertEquals(View.VISIBLE, home.findViewById(R.id.more_account).getVisibility());
        tap(home, R.id.more_account);
        AccountListActivity list = next(home, AccountListActivity.class);
        idle();
        RecyclerView opened = list.findViewById(R.id.account_opened_list);
        assertEquals(1, opened.getAdapter().getItemCount());
        assertEquals("1288.", text(list, R.id.wealth_account_money));
        assertEquals("**** **** **** 0012", text(list, R.id.account_bank_no));
        // The card is named as the home names its type, not by the type's code.
        assertEquals("银联网络", text(list, R.id.account_name));
        assertEquals("好易联", text(list, R.id.account_type));
    }

    @Test
    public void hidingTheAmountsIsSavedForTheUser() {
        // Toggling hides both amounts and stores flag 0 on the user's backend record.
        tap(home, R.id.account_is_open);
        assertEquals("*.**", text(home, R.id.all_property));
        assertEquals("*.**", text(home, R.id.wealth_account_money));
        assertEquals(0, holder().homeAmountFlag);
    }

    @Test
    public void theHomeGivesTheWalletTheApplicationWhenNothingHasYet() throws Exception {
        // The wallet's singleton as before the app starts the wallet: not made yet.
        Field instance = BaseApplication.class.getDeclaredField("instance");
        // The field is static, so it is cleared with a null target.
        instance.setAccessible(true);
        instance.set(null, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountHomeActivity.class)
                .putExtra("ticket", backend.store.ticket(backend.store.users.get("13800000001"), 58));
        // Only setup() is needed; the check below goes through the singleton the home filled.
        Robolectric.buildActivity(AccountHomeActivity.class, intent).setup();
        idle();
        assertNotNull(BaseApplication.getInstance().getApplication());
        assertNotNull(BaseApplication.getInstance().getTokenInfo());
    }

    /**
     * Depth-first search for the first TextView whose text equals the label; null when none
     * matches, used here to reach the dialog's button by its text.
     */
    private static View find(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
