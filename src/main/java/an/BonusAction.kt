package an

/** What the user does with a daily bonus, handed to the ad's click handler. */
interface BonusAction
