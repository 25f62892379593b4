/*
 * City picker that reads a JSON array of cities from the raw cities resource and lists their
 * names. Tapping a city returns its code and name to the caller as an OK result and finishes the
 * screen. The companion keys name the result extras the caller reads back.
 */
package com.talvevex.xyy.ui.friends

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.ArrayAdapter
import android.widget.ListView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.talvevex.xml.R

class CitySelectActivity : AppCompatActivity() {

    companion object {
        /**
         * Result extra key for the city's code; the caller reads it back with this same constant.
         */
        val cityCodeKey = "cityCode"
        val cityNameKey = "cityName"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole file is read each time the screen is created, and use closes the reader
        // afterwards.
        val json = resources.openRawResource(R.raw.cities).bufferedReader().use { it.readText() }
        // Each element is expected to be an object with name and code fields.
        val cities = JSON.parseArray(json, JSONObject::class.java)
        val list = ListView(this)
        // List positions match indexes in cities, which the click handler relies on to find the
        // tapped city.
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, cities.map { it.getString("name") })
        list.setOnItemClickListener { _, _, position, _ ->
            val city = cities[position]
            setResult(Activity.RESULT_OK, Intent()
                    .putExtra(cityCodeKey, city.getString("code"))
                    .putExtra(cityNameKey, city.getString("name")))
            // Pressing back instead leaves the default cancelled result with no extras.
            finish()
        }
        setContentView(list)
    }
}
