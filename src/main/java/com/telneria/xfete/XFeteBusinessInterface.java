/*
 * Adds no members; it only extends the shared BusinessInterface contract.
 */
package com.telneria.xfete;

import com.telneria.base.BusinessInterface;

public interface XFeteBusinessInterface extends BusinessInterface {

}
