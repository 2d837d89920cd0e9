/*
 * Robolectric tests for LuodunChannelAPI that read back what each call handed to HuosdkManager and
 * what reached the game's callbacks. The SDK is one shared instance for the whole JVM, so setUp
 * resets it before every test, while JUnit gives each test fresh fields here. Each test checks the
 * return codes the plug-in reports in the order they arrive.
 */
package prj.chameleon.luodun;

import android.app.Activity;

import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.RoleInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserUploadParam;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LuodunChannelAPITest {
    private final HuosdkManager sdk = HuosdkManager.getInstance();
    private final LuodunChannelAPI api = new LuodunChannelAPI();
    /**
     * codes collects every return code in call order, while data keeps only the latest payload.
     */
    private final List<Integer> codes = new ArrayList<>();
    private JSONObject data;
    private final IDispatcherCb cb = (code, json) -> {
        codes.add(code);
        data = json;
    };
    private int logouts;
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.recycle();
        // recycle clears the listeners, account and float view but not payParam or roleInfo. These
        // two are nulled here so that one test's order or role cannot leak into the next.
        sdk.payParam = null;
        sdk.roleInfo = null;
        // showLogin signs in whatever account this property names. A test that clears it gets it
        // back here before the next test.
        System.setProperty("huosdk.account", "alice");
    }

    private void upload(int action) {
        api.uploadUserData(activity, new UserUploadParam(action, "s1", "Server 1", "r1", "Hero", 12,
                "Guild", 3, 250, 1700000000L, 1700000500L));
    }

    private void login() {
        api.login(activity, cb, () -> logouts++);
    }

    @Test
    public void buyHandsTheOrderToTheSdk() {
        api.initCfg();
        // Action 2 fills sdk.roleInfo first, and the order must then carry that same object.
        upload(2);
        api.buy(activity, new PayParam("o1", "Gem", "gem60", "60 gems", 3, 650), cb);
        CustomPayParam order = sdk.payParam;
        // 650 cents becomes a price of 6.5. payInfo fills both the product name and the
        // description, productName goes to currency_name, and the order id doubles as ext. The
        // rate of 10 depends on initCfg having run.
        assertEquals("o1 6.5 3 gem60 60 gems/60 gems Gem 10 o1", order.cp_order_id + " "
                + order.product_price + " " + order.product_count + " " + order.product_id + " "
                + order.product_name + "/" + order.product_desc + " " + order.currency_name + " "
                + order.exchange_rate + " " + order.ext);
        assertSame(sdk.roleInfo, order.roleinfo);
        // showPay answers every order with paymentError, which the plug-in is expected to report
        // as 11 with null data.
        assertEquals(Arrays.asList(11), codes);
        assertNull(data);
    }

    @Test
    public void buyWithoutRateThrowsBeforeTheSdk() {
        // With no initCfg, Config.rate is still null, so buy is expected to throw
        // NumberFormatException before showPay. As a result no order is recorded and no callback
        // fires.
        assertThrows(NumberFormatException.class,
                () -> api.buy(activity, new PayParam("o1", "Gem", "gem60", "60 gems", 1, 600), cb));
        assertNull(sdk.payParam);
        assertTrue(codes.isEmpty());
    }

    @Test
    public void initNeedsAnActivity() {
        api.init(activity, false, cb);
        api.init(null, false, cb);
        // initSdk fails when the activity is null, and the plug-in is expected to report that as 4
        // and a success as 0.
        assertEquals(Arrays.asList(0, 4), codes);
    }

    @Test
    public void loginReturnsTheAccountAndShowsTheFloatView() throws Exception {
        // initCfg runs first so that the channel id is loaded before login reports it as "luodun".
        api.initCfg();
        login();
        assertEquals(Arrays.asList(0), codes);
        assertEquals("alice", data.getString("uid"));
        assertEquals("luodun", data.getString("channel"));
        String token = data.getString("sessionID");
        // The session token is a random UUID, so it is never empty and never equals the account
        // name.
        assertFalse(token.isEmpty() || token.equals("alice"));
        assertTrue(sdk.floatViewShown);

        // The view is hidden and the account property cleared so that the second login fails.
        // After that, the float view must stay hidden and the result must be code 4 with null
        // data.
        sdk.removeFloatView();
        System.clearProperty("huosdk.account");
        login();
        assertEquals(Arrays.asList(0, 4), codes);
        assertNull(data);
        assertFalse(sdk.floatViewShown);
    }

    @Test
    public void uploadUserDataHandsTheRoleToTheSdk() {
        upload(1);
        RoleInfo role = sdk.roleInfo;
        assertEquals("s1/Server 1/r1/Hero/Guild", role.server_id + "/" + role.server_name + "/"
                + role.role_id + "/" + role.role_name + "/" + role.party_name);
        assertEquals(Arrays.asList("12", "3", "1700000000", "1700000500"),
                Arrays.asList(role.role_level, role.role_vip, role.rolelevel_ctime, role.rolelevel_mtime));
        assertEquals(250f, role.role_balence, 0f);
        for (int action : new int[]{1, 2, 3, 4, 7}) {
            upload(action);
            // Actions 1 to 3 pass through as role_type, while 4 and 7 both become 0.
            assertEquals(action <= 3 ? action : 0, sdk.roleInfo.role_type);
        }
    }

    @Test
    public void exitSubmitsTheRoleAsTypeFour() {
        // An exit with no role uploaded still submits a new RoleInfo of type 4 that has no role
        // id, so setRoleInfo takes its submitFail path.
        api.exit(activity, cb);
        assertEquals(4, sdk.roleInfo.role_type);
        assertNull(sdk.roleInfo.role_id);

        upload(2);
        RoleInfo role = sdk.roleInfo;
        api.exit(activity, cb);
        // Once a role exists, exit reuses that same object and only changes its type to 4.
        assertSame(role, sdk.roleInfo);
        assertEquals(4, role.role_type);
        // Both exits report 26, whether the role submit failed or succeeded.
        assertEquals(Arrays.asList(26, 26), codes);
    }

    @Test
    public void logoutReachesTheAccountListenerOnceUntilDestroyed() {
        api.init(activity, false, cb);
        login();
        api.logout(activity, cb);
        // The second logout finds no signed-in account, so the SDK answers logoutError and the
        // listener is not called again.
        api.logout(activity, cb);
        assertEquals(1, logouts);

        login();
        api.onDestroy(activity);
        // After onDestroy this logout is expected to reach no listener, even though login
        // registered one again.
        api.logout(activity, cb);
        assertEquals(1, logouts);
    }

    @Test
    public void lifecycleCallsReachTheSdk() {
        api.onResume(activity);
        // Before any login, onResume leaves the float view hidden. After login, onStop hides it
        // and onResume shows it again.
        assertFalse(sdk.floatViewShown);
        login();
        api.onStop(activity);
        assertFalse(sdk.floatViewShown);
        api.onResume(activity);
        assertTrue(sdk.floatViewShown);
        int[] results = {0, -1};
        api.onRequestPermissionsResult(activity, 7, new String[]{"a", "b"}, results);
        assertEquals(7, sdk.permissionRequestCode);
        // The very same array instance is expected to reach the SDK.
        assertSame(results, sdk.grantResults);
    }
}
