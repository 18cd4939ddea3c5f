package etalon.sports.ru.blogs

/** The blogs' invitation to a guest to sign in and write. */
class BlogsAuthItem
