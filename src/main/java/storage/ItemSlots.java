/*
 * Holds five LabeledCounter references in fixed named positions, first to fifth, each read and
 * replaced on its own through a getter and setter.
 */
package storage;

import game.core.LabeledCounter;

public class ItemSlots {

	private LabeledCounter first;
	private LabeledCounter second;
	private LabeledCounter third;
	private LabeledCounter fourth;
	private LabeledCounter fifth;

	/**
	 * Leaves all five slots null until the setters are called.
	 */
	public ItemSlots() {

	}

	/**
	 * Assigns each argument through its setter, first to fifth; nulls are stored as given.
	 */
	public ItemSlots(LabeledCounter first, LabeledCounter second,
			LabeledCounter third, LabeledCounter fourth, LabeledCounter fifth) {
		this.setFirst(first);
		this.setSecond(second);
		this.setThird(third);
		this.setFourth(fourth);
		this.setFifth(fifth);
	}

	public LabeledCounter getFirst() {
		return first;
	}

	public void setFirst(LabeledCounter first) {
		this.first = first;
	}

	public LabeledCounter getSecond() {
		return second;
	}

	public void setSecond(LabeledCounter second) {
		this.second = second;
	}

	public LabeledCounter getThird() {
		return third;
	}

	public void setThird(LabeledCounter third) {
		this.third = third;
	}

	public LabeledCounter getFourth() {
		return fourth;
	}

	public void setFourth(LabeledCounter fourth) {
		this.fourth = fourth;
	}

	public LabeledCounter getFifth() {
		return fifth;
	}

	public void setFifth(LabeledCounter fifth) {
		this.fifth = fifth;
	}

}
