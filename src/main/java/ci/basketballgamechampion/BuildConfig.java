package ci.basketballgamechampion;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
