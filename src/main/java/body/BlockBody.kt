package body

class BlockBody
