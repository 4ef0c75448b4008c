/*
 * Keeps only the geometry of each feature; no other GeoJSON members are declared, so none are
 * kept.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

/**
 * GeoJSON feature collection; coordinates are [polygon][ring][point][lng, lat].
 */
public class AreaBean {

    private List<FeaturesBean> features;

    public List<FeaturesBean> getFeatures() {
        return features;
    }

    public void setFeatures(List<FeaturesBean> features) {
        this.features = features;
    }

    public static class FeaturesBean {

        private GeometryBean geometry;

        public GeometryBean getGeometry() {
            return geometry;
        }

        public void setGeometry(GeometryBean geometry) {
            this.geometry = geometry;
        }

        public static class GeometryBean {

            /**
             * Example: getCoordinates().get(0).get(0).get(2) is the third point of the first ring
             * of the first polygon, with get(0) its longitude and get(1) its latitude.
             */
            private List<List<List<List<Double>>>> coordinates;

            public List<List<List<List<Double>>>> getCoordinates() {
                return coordinates;
            }

            public void setCoordinates(List<List<List<List<Double>>>> coordinates) {
                this.coordinates = coordinates;
            }
        }
    }
}
