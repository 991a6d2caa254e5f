/*
 * Plain data holder for one sandwich row: an int id plus five string fields, each read and written
 * through its own getter and setter, with toString rendering all six for logging.
 */
package dms;

public class Sandwich
{
	private int    sandwichId;
	private String sandwichName;
	private String bread;
	private String meat;
	private String spread;
	private String type;

	public String getSandwichName()
	{
		return sandwichName;
	} 
	public void setSandwichName(String n)
	{
		sandwichName = n;
	} 
	public String getBread()
	{
		return bread;
	}
	public void setBread(String n)
	{
		bread = n;
	}
	public int getSandwichId()
	{
		return sandwichId;
	} 
	public void setSandwichId(int n)
	{ 
		sandwichId = n;
	} 
	public String getMeat()
	{
		return meat;
	} 
	public void setMeat(String n)
	{
		meat = n;
	} 
	public String getSpread()
	{
		return spread;
	} 
	public void setSpread(String s)
	{
		spread = s;
	} 
	public void setType(String n)
	{ 
		type = n;
	} 
	public String getType()
	{
		return type;
	}
	/**
	 * Prints the fields in declaration order, and unset strings appear as null, e.g.
	 * [sandwichId=0, sandwichName=null, bread=null, ...].
	 */
	public String toString()
	{
		return "[sandwichId=" + sandwichId +
				", sandwichName=" + sandwichName +
				", bread=" + bread +
				", meat=" + meat +
				", spread=" + spread +
				", type=" + type + "]";
	}
}
