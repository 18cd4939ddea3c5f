package qk

import org.koin.dsl.module

/** The signed-in user's objects; the news screen reads none of its own yet. */
val userModule = module { }

val userDataModule = module { }

val userDomainModule = module { }
