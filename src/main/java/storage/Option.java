/*
 * One options row: an id and name fixed at construction and a string value that can be read and
 * replaced.
 */
package storage;

public class Option {
	
	private int id;
	private String name;
	private String value;
	
	public Option(final int id, final String name, final String value) {
		this.id = id;
		this.name = name;
		this.value = value;
	}
	
	public String getValue() {
		return this.value;
	}
	
	public void setValue(final String value) {
		this.value = value;
	}

}
