/*
 * Pairs a mutable int count, starting at zero, with a label starting empty; Hud draws the label
 * followed by the count, and GameSession uses counts for waves, lives and spawns.
 */
package game.core;

public class LabeledCounter
{
  private int count = 0;
  private String label = "";

  public LabeledCounter()
  {
  }

  public LabeledCounter(int count, String label)
  {
    this.count = count;
    this.label = label;
  }

  public String getLabel()
  {
    return this.label;
  }

  public void setCount(int count)
  {
    this.count = count;
  }

  public void setLabel(String label)
  {
    this.label = label;
  }

  public int getCount()
  {
    return this.count;
  }

  public void increment()
  {
    this.count++;
  }
}
