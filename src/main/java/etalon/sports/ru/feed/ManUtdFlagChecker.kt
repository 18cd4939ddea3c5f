package etalon.sports.ru.feed

import etalon.sports.ru.config.AppConfig

object ManUtdFlagChecker : () -> Boolean {
    /**
     * The result also needs the feed flag in AppConfig to be off.
     */
    override fun invoke(): Boolean {
        // True only for the listed flavors while the config flag is off
        return ("manutd" == "asroma" ||
                "manutd" == "dortmund" ||
                "manutd" == "marseille") &&
                !AppConfig.isFeedFlagEnabled()
    }
}
