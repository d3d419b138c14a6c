/*
 * Six boolean flags, all false until set, that callers fill in and read back. Every setter except
 * one only raises its flag to true, so a flag once set stays set through those setters. The two
 * static helpers take the object as a parameter instead of using this, so they work as functions
 * over any NotificationFlags.
 */
package app.device;

public final class NotificationFlags
{
	public boolean groupSummary;
	public boolean groupSummaryHasText;
	public boolean individual;
	public boolean individualMessagingStyle;
	public boolean groupSummaryMessagingStyle;
	public boolean individualGroup;
	
	public static boolean isGroupSummaryHasText(NotificationFlags it)
	{
		return it.groupSummary;
	}
	
	public static boolean isIndividual(NotificationFlags it)
	{
		return it.individual;
	}
	
	public final boolean isIndividualFlag()
	{
		return groupSummaryHasText;
	}
	
	public final boolean isGroupSummaryMessagingStyle()
	{
		return individualMessagingStyle;
	}
	
	public final void setIndividual()
	{
		individual = true;
	}
	
	/**
	 * The only setter that can clear its flag: it stores the argument as given.
	 */
	public final void setGroupSummaryFlag(boolean isGroupSummaryHasText)
	{
		groupSummary = isGroupSummaryHasText;
	}
	
	public final void setIndividualMessagingStyle()
	{
		individualMessagingStyle = true;
	}
	
	public final void setIndividualGroup()
	{
		individualGroup = true;
	}
	
	public final void setGroupSummaryHasText()
	{
		groupSummaryHasText = true;
	}
	
	@Override
	public final String toString()
	{
		return "PackageHasGroupSummaryAndIndividual{groupSummary= " + individualGroup + ", groupSummaryHasText= " + groupSummaryHasText + ", individual= " + individual + ", individualMessagingStyle= " + individualMessagingStyle + ", groupSummaryMessagingStyle= " + groupSummaryMessagingStyle + ", individualGroup= " + groupSummary + '}';
	}
	
	public final void setGroupSummaryMessagingStyle()
	{
		groupSummaryMessagingStyle = true;
	}
}
