/*
 * Mutable bean for one row of the sandwich table, as filled by SandwichDAO: an int id plus name,
 * bread, meat, spread and type strings, each with a getter and setter.
 */
package zendatro;

public class Sandwich {

	/**
	 * Holds 0 until set; SandwichDAO.create writes the generated key here, and update uses it to
	 * choose the row.
	 */
	private int    sandwichId;
	private String sandwichName;
	private String bread;
	private String meat;
	private String spread;
	private String type;


	public String getSandwichName() {return sandwichName;}
	public void setSandwichName(String s) {sandwichName = s;}

	public String getBread() {return bread;}
	public void setBread( String s) {bread = s;}	
	
	public int getSandwichId() {return sandwichId;}
	public void setSandwichId(int i) {sandwichId = i;}
		
	public String getMeat() { return meat; }
	public void setMeat(String s) { meat = s; }
	
	public String getSpread() { return spread;}
	public void setSpread(String s) { spread = s;}
	
	public void setType(String s) { type = s; }
	public String getType() { return type;}
	
	public String toString() {

		return "[sandwichId=" + sandwichId +
					", sandwichName=" + sandwichName +
					", bread=" + bread +
					", meat=" + meat +
					", spread=" + spread +
					", type=" + type + "]";
	}
}
