/*
 * Empty serializable class with no fields; only its type carries meaning.
 */
package com.telneria.xxf.mainTab.todo.entry;

import java.io.Serializable;

public class TodoRefreshEvent implements Serializable {
}
