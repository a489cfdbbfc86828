/*
 * Declares the calls the game makes to sign players in or out, show and submit scores, and show or
 * hide ad banners.
 */
package ci.googleplaygameservice;

public interface ActionResolver {
	public void signIn();
	public void signOut();
	public void hideAllAdds();
	public boolean isSignedIn();
	public void showScores();
	public void submitScore(long score);
	public void showAllAdds();
	public void showBottomAdd();
	public void showTopAdd();
}
