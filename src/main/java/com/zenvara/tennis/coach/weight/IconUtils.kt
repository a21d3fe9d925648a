/*
 * Translates weather type codes into drawable resource ids.
 */
package com.zenvara.tennis.coach.weight

import com.zenvara.tennis.R

class IconUtils {


    companion object{

        /**
         * Day and night variants of clear and partly cloudy share one icon, and any unlisted type,
         * including one in other letter case, returns -1, so callers must check before using it.
         */
        fun getWeather(type: String): Int {
            return when(type){
                "CLEAR_DAY" -> R.drawable.sel_weather_4
                "CLEAR_NIGHT" -> R.drawable.sel_weather_4
                "RAIN" -> R.drawable.sel_weather_2
                "SNOW" -> R.drawable.sel_weather_7
                "WIND" -> R.drawable.sel_weather_5
                "PARTLY_CLOUDY_DAY" -> R.drawable.sel_weather_3
                "PARTLY_CLOUDY_NIGHT" -> R.drawable.sel_weather_3
                "HAZE" -> R.drawable.sel_weather_6
                "CLOUDY" -> R.drawable.sel_weather_1
                "OTHER" -> R.drawable.sel_weather_6
                else -> -1
            }
        }
    }
}
