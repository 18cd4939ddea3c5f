package kh

/** A part of the app that handles what comes with pushes. */
interface PushMessageHandler
