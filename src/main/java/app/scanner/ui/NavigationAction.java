/*
 * Handles a click by mapping an integer route code to one navigation step on the held
 * NavController. A step is one of four kinds: a plain navigate to a fixed route, a chat route
 * built by concatenation, a query route built by RouteNavigation from a prefix and a URI-encoded
 * value, or popBackStack. The code is fixed at construction, and each invoke performs exactly one
 * step.
 */
package app.scanner.ui;

import android.net.Uri;

import app.background.RouteNavigation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;

public final class NavigationAction implements Function0<Unit> {
    /**
     * Codes 0 to 28 have their own cases; any other value, negative ones included, navigates to
     * payments.
     */
    public final int route;
    public final androidx.navigation.NavController navigator;

    public NavigationAction(androidx.navigation.NavController navigator, int route) {
        this.route = route;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke() {
        String enc;
        String prefix;
        switch (route) {
            case 0:
                navigator.navigate("spin");
                break;
            case 1:
                navigator.navigate("best");
                break;
            case 2:
                navigator.navigate("gold_deep");
                break;
            case 3: {
                // Builds chat/crypto; case 4 builds chat/forex the same way.
                String chatRoute = "chat/".concat("crypto");
                navigator.navigate(chatRoute);
                break;
            }
            case 4: {
                String chatRoute = "chat/".concat("forex");
                navigator.navigate(chatRoute);
                break;
            }
            case 5:
                enc = Uri.encode("");
                prefix = "alerts?market=&symbol=";
                // Every query route passes the prefix and the encoded value separately, with the
                // same trailing null and 6.
                RouteNavigation.navigateWithPrefix(prefix, enc, navigator, null, 6);
                break;
            case 6:
                // Cases 6 and 7 both open calendar.
                navigator.navigate("calendar");
                break;
            case 7:
                navigator.navigate("calendar");
                break;
            case 8:
                // The value is percent-encoded before it follows paywall?source=; home_banner has
                // only unreserved characters, so it passes through unchanged.
                enc = Uri.encode("home_banner");
                prefix = "paywall?source=";
                RouteNavigation.navigateWithPrefix(prefix, enc, navigator, null, 6);
                break;
            case 9:
                navigator.navigate("btc_deep");
                break;
            case 10:
                navigator.navigate("activity");
                break;
            case 11:
                // Cases 11, 15 to 19, 21 and 24 to 26 all pop the back stack to return to the
                // previous screen.
                navigator.popBackStack();
                break;
            case 12:
                // Cases 12 and 13 open the paywall with the same source.
                enc = Uri.encode("elite_best");
                prefix = "paywall?source=";
                RouteNavigation.navigateWithPrefix(prefix, enc, navigator, null, 6);
                break;
            case 13:
                enc = Uri.encode("elite_best");
                prefix = "paywall?source=";
                RouteNavigation.navigateWithPrefix(prefix, enc, navigator, null, 6);
                break;
            case 14:
                enc = Uri.encode("journal_ai");
                prefix = "paywall?source=";
                RouteNavigation.navigateWithPrefix(prefix, enc, navigator, null, 6);
                break;
            case 15:
                navigator.popBackStack();
                break;
            case 16:
                navigator.popBackStack();
                break;
            case 17:
                navigator.popBackStack();
                break;
            case 18:
                navigator.popBackStack();
                break;
            case 19:
                navigator.popBackStack();
                break;
            case 20:
                // Cases 20 and 23 and the default branch all go to payments.
                navigator.navigate("payments");
                break;
            case 21:
                navigator.popBackStack();
                break;
            case 22: {
                // This is the only route opened with an options callback.
                NavOptionsLambda options = new NavOptionsLambda(9);
                // Opens complete_profile through the navigate overload that takes an options
                // callback.
                navigator.navigate("complete_profile", options);
                break;
            }
            case 23:
                navigator.navigate("payments");
                break;
            case 24:
                navigator.popBackStack();
                break;
            case 25:
                navigator.popBackStack();
                break;
            case 26:
                navigator.popBackStack();
                break;
            case 27:
                navigator.navigate("edit_profile");
                break;
            case 28:
                navigator.navigate("rewards");
                break;
            default:
                navigator.navigate("payments");
                break;
        }
        return Unit.INSTANCE;
    }
}
