/*
 * An unchangeable pair of a City and a RealTime, each holding final fields set once in its
 * constructor.
 */
package cui;

/** The weather kept on the device: the city and the real-time values. */
public class WeatherInfo {
    private final City city;
    private final RealTime realTime;

    public WeatherInfo(City city, RealTime realTime) {
        this.city = city;
        this.realTime = realTime;
    }

    public City getCity() {
        return city;
    }

    public RealTime getRealTime() {
        return realTime;
    }

    public static class City {
        private final String name;

        public City(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static class RealTime {
        private final String skycon;
        /**
         * Boxed, so it can be null; unboxing a null temperature throws a NullPointerException.
         */
        private final Double temperature;

        public RealTime(String skycon, Double temperature) {
            this.skycon = skycon;
            this.temperature = temperature;
        }

        public String getSkycon() {
            return skycon;
        }

        public Double getTemperature() {
            return temperature;
        }
    }
}
