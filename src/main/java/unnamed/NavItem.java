package unnamed;

/**
 * One entry of the drawer list: its name and icon.
 */
public class NavItem {
    /**
     * The fields are package-private and final, and NavigationAdapter reads them directly.
     */
    final String title;
    final int icon;

    public NavItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
