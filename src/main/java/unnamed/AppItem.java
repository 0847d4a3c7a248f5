package unnamed;

/**
 * One promoted app of the exit screens: name, icon address and store link.
 */
public class AppItem {
    public String name;
    public String icon;
    public String link;

    /**
     * Stores the three strings exactly as given. None is checked or trimmed.
     */
    public AppItem(String name, String icon, String link) {
        this.name = name;
        this.icon = icon;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }
}
