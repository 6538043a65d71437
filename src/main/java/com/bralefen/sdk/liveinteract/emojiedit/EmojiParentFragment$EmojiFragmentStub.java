package com.bralefen.sdk.liveinteract.emojiedit;

/**
 * Places a page inside a group of pages: the group's page count, the group's index, and the page's
 * index within that group.
 */
public interface EmojiParentFragment$EmojiFragmentStub 
{
	public int GetGroupMemberCount();
	public int GetGroupIndex();
	public int GetMemberIndexInGroup();
	/**
	 * Returns the object it was called on so callers can chain setup.
	 */
	public Object SetGroupMemberCountAndGroupIndexAndMemberIndexInGroup(int Arg_n_group_member_count,int Arg_n_group_index,int Arg_n_member_index);
}
