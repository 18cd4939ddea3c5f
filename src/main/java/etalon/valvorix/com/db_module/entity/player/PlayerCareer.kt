package etalon.valvorix.com.db_module.entity.player

class PlayerCareer
