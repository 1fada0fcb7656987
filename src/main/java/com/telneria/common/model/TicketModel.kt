/*
 * Declares an empty class with no properties, no methods and no data.
 */
package com.telneria.common.model

class TicketModel
