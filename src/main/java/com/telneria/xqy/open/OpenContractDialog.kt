package com.telneria.xqy.open

/**
 * Declares no members or constructor parameters; it only supplies a type name.
 */
class OpenContractDialog
