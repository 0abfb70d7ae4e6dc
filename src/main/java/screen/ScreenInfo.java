package screen;

/** The screen width in dp, recorded once the ads start; the banner sizes itself from it. */
public final class ScreenInfo {

    public static int widthDp;
}
