package etalon.valvorix.com.db_module.entity.content

class Tag
