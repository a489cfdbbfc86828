/*
 * Picks store-dependent links: store() reads the static cid and writes a matching pair of URLs
 * into the shared GameVars fields, building the rate link from the running app's package name. For
 * cid 104 it first asks isApplicationIstalledByPackageName whether a given store client is
 * installed. Other cid values leave GameVars unchanged, so cid should be set before store() runs,
 * and store() should run before those fields are read.
 */
package ci.basketballgamechampion;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import ci.gameutils.GameVars;

import java.util.List;

public class Defaultdata {
    public static String pid_game="181";
    /**
     * Selects the branch in store(); only 101 to 104 assign URLs.
     */
    public static int cid = 101;

    // Sets the store-specific "more games" and rate URLs for the current store id.
    public static void store(Context con) {
        switch (cid) {
            case 101:
                GameVars.defaultUrl = "https://play.google.com/store/apps/developer?id=EXAMPLE+STUDIO";
                GameVars.RateUrl = "https://play.google.com/store/apps/details?id=" + con.getPackageName();
                break;
            case 102:
                GameVars.defaultUrl = "http://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=Example%20Studio&node=2350149011";
                GameVars.RateUrl = "http://www.amazon.com/gp/mas/dl/android?p=" + con.getPackageName();
                break;
            case 103:
                GameVars.RateUrl = "http://apps.samsung.com/appquery/appDetail.as?appId=" + con.getPackageName();
                GameVars.defaultUrl = "http://apps.samsung.com/appquery/sellerProductList.as?SellerID=SELLER_ID";
                break;
            case 104:
                // The custom-scheme links are used only when the client app is present; otherwise
                // plain web links are used.
                if (isApplicationIstalledByPackageName("com.slideme.sam.manager", con)) {
                    GameVars.RateUrl = "sam://details?id=" + con.getPackageName();
                    GameVars.defaultUrl = "sam://search?q=pub:ExampleStudio";
                } else {
                    GameVars.RateUrl = "http://slideme.org/app/" + con.getPackageName();
                    GameVars.defaultUrl = "http://slideme.org/user/ExampleStudio";
                }
                break;
            default:
                break;
        }
    }


    public static boolean isApplicationIstalledByPackageName(String packageName, Context c) {
        PackageManager packageManager = c.getPackageManager();
        // Flag 0 requests basic package info, and every installed package is then scanned one by
        // one.
        List<PackageInfo> pkgAppsList = packageManager.getInstalledPackages(0);
        // A null list or a null package name gives false instead of throwing.
        if ((pkgAppsList != null) && (packageName != null)) {
            for (PackageInfo pi : pkgAppsList) {
                String data = pi.packageName;
                if (packageName.equals(data)) {
                    return true;
                }
            }
        }
        return false;
    }
}
