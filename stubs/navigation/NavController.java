// The compiled-form static call `NavController.navigate$default(nav, route, options, extras, mask)` as the Java
// callers write it (navigateTo); hands on to the real androidx NavController.
package navigation;

public final class NavController {
    private NavController() {}

    public static void navigateTo(androidx.navigation.NavController nav, String route, androidx.navigation.NavOptions options, int defaults) {
        nav.navigate(route, options);
    }
}
