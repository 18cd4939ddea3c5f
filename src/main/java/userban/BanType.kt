package userban

enum class BanType { SHADOW, TEMPORARY, PERMANENT }
