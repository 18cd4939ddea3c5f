package com.valvorix.common.common_bl.chats.domen

/**
 * The chat use cases that features get from the app component.
 */
interface ChatsBusinessLogic : CheckEntityHasChatInteractor
