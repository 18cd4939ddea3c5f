/*
 * An empty chat list item class with no fields or behaviour.
 */
package chatlist

class ChatListItem
