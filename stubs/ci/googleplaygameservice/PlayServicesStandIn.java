package ci.googleplaygameservice;

/**
 * Stand-in for the platform's game services (sign-in, leaderboard) and ad banners, which can't be
 * had here. It starts signed out, keeps the best submitted score and prints what a real service
 * would show.
 */
public class PlayServicesStandIn implements ActionResolver {

	private boolean signedIn;
	private long bestScore;
	private String shownAds = "";

	public void signIn() {
		signedIn = true;
	}

	public void signOut() {
		signedIn = false;
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public void submitScore(long score) {
		bestScore = Math.max(bestScore, score);
	}

	public void showScores() {
		System.out.println("leaderboard: best score " + bestScore);
	}

	public void hideAllAdds() {
		showAds("none");
	}

	public void showAllAdds() {
		showAds("top and bottom");
	}

	public void showBottomAdd() {
		showAds("bottom");
	}

	public void showTopAdd() {
		showAds("top");
	}

	private void showAds(String which) {
		if (!which.equals(shownAds))
			System.out.println("ad banner: " + which);
		shownAds = which;
	}
}
