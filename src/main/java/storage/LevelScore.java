/*
 * Immutable value holding nine ints for one saved result; the constructor takes them in a fixed
 * order and each getter returns its field unchanged.
 */
package storage;

/**
 * One row of the level_score table: the result of one finished game at one location.
 */
public class LevelScore {

	/**
	 * All nine fields are int, so two arguments passed to the constructor in swapped order still
	 * compile and silently store the wrong values.
	 */
	private final int level;
	private final int score;
	private final int scoreShoot;
	private final int scorePercentShotsIn;
	private final int scorePickUpSnowBall;
	private final int scorePickUpSnowBallGift;
	private final int scoreKillEnemy;
	private final int scoreAddNewEnemy;
	private final int location;

	/**
	 * The parameter order is level, score, scoreShoot, scorePercentShotsIn, scorePickUpSnowBall,
	 * scorePickUpSnowBallGift, scoreKillEnemy, scoreAddNewEnemy, location; anyone who creates a
	 * LevelScore must follow it exactly.
	 */
	public LevelScore(final int level, final int score, final int scoreShoot,
			final int scorePercentShotsIn, final int scorePickUpSnowBall,
			final int scorePickUpSnowBallGift, final int scoreKillEnemy,
			final int scoreAddNewEnemy, final int location) {
		this.level = level;
		this.score = score;
		this.scoreShoot = scoreShoot;
		this.scorePercentShotsIn = scorePercentShotsIn;
		this.scorePickUpSnowBall = scorePickUpSnowBall;
		this.scorePickUpSnowBallGift = scorePickUpSnowBallGift;
		this.scoreKillEnemy = scoreKillEnemy;
		this.scoreAddNewEnemy = scoreAddNewEnemy;
		this.location = location;
	}

	public int getLevel() {
		return this.level;
	}

	public int getScore() {
		return this.score;
	}

	public int getScoreShoot() {
		return this.scoreShoot;
	}

	public int getScorePercentShotsIn() {
		return this.scorePercentShotsIn;
	}

	public int getScorePickUpSnowBall() {
		return this.scorePickUpSnowBall;
	}

	public int getScorePickUpSnowBallGift() {
		return this.scorePickUpSnowBallGift;
	}

	public int getScoreKillEnemy() {
		return this.scoreKillEnemy;
	}

	public int getScoreAddNewEnemy() {
		return this.scoreAddNewEnemy;
	}

	public int getLocation() {
		return this.location;
	}
}
