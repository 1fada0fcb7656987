/*
 * Runs the shop's view models against the test server as one flow, each step reading the answer of
 * the matching response LiveData through the after helper. A person is read through MineViewModel,
 * and their registerId and name go into a cart line for company c2. That line is bought by its
 * server id, and the same registerId then looks the order up through OrderViewModel. Each step
 * relies on the server state the previous one left, so the order of the calls cannot change.
 */
package com.telneria.xfh.ui.shop

import com.telneria.xfh.XfhTestServer
import com.telneria.xfh.after
import com.telneria.xfh.ui.mine.MineViewModel
import com.telneria.xfh.ui.mine.data.MineData
import com.telneria.xfh.ui.shop.data.OrderBean
import com.telneria.xfh.ui.shop.data.OrderListResponse
import com.telneria.xfh.ui.shop.data.ShopCarItem
import com.telneria.xfh.ui.shop.data.ShopCarRequest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Incubation job "projects and orders": a service put in the company's cart (ProdDetailActivity)
 * is bought from the cart (ShopCarActivity) and then listed among the person's orders
 * (OrderActivity); buying nothing is refused.
 */
@RunWith(RobolectricTestRunner::class)
class ShopViewModelTest {

    private val backend = XfhTestServer.backend
    private lateinit var shop: ShopViewModel

    @Before
    fun setUp() {
        XfhTestServer.startModule()
        // The view model is built only after startModule, so its calls go to the module started
        // for this test.
        shop = ShopViewModel(RuntimeEnvironment.getApplication())
    }

    @Test
    fun serviceInTheCartIsBoughtAndListedAsOrder() {
        val li = backend.store.users.getValue("13800000002")
        val mine = MineViewModel(RuntimeEnvironment.getApplication())
        // The person read here supplies both the buyer fields of the cart request and the
        // registerId of the order query, so the order list found later is this buyer's.
        val person = mine.personInfoResponse.after { mine.getPersonInfo(backend.store.ticket(li, 1)) }.getData(MineData::class.java)

        // Buyer company c2, the buyer's registerId and name, quantity 2, price "300.00", type
        // "service", then seller c1, product p1 and its name; the last field is empty.
        val request = ShopCarRequest("c2", "Harbor Services", person.registerId, person.name, 2, "300.00",
            "service", "c1", "Northwind Trading", "p1", "营业执照代办", "")
        assertEquals("10200", shop.addShopCarResponse.after { shop.addShopCar(request) }.code)
        val cart = shop.shopCarListResponse.after { shop.getShopCarList("c2") }.getDataList(ShopCarItem::class.java)
        // Exactly one cart line with quantity 2, which the order's number "2" repeats below.
        assertEquals(listOf(2), cart.map { it.number })

        // The purchase takes the cart line's server id, not the product id p1, and leaves the cart
        // empty.
        assertEquals("10200", shop.buyResponse.after { shop.buy("c2", cart[0].id) }.code)
        assertEquals(0, shop.shopCarListResponse.after { shop.getShopCarList("c2") }.getDataList(ShopCarItem::class.java).size)

        val orders = OrderViewModel(RuntimeEnvironment.getApplication())
        val list = orders.orderListResponse.after { orders.getOrderList(1, 10, person.registerId) }
            .getData(OrderListResponse::class.java).list
        // The order list holds one order, whose seller is the c1 company, whose number is the
        // string "2" and whose buyer is the c2 company.
        assertEquals(listOf("Northwind Trading"), list.map(OrderBean::getSellerCompanyName))
        assertEquals("2", list[0].number)
        assertEquals("Harbor Services", list[0].buyCompanyName)

        // Buying the same line id again, after it has left the cart, must answer "10500" instead
        // of "10200".
        assertEquals("10500", shop.buyResponse.after { shop.buy("c2", cart[0].id) }.code)
    }
}
