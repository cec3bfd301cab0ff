package com.dorrelix.location.function.polygon.util;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.function.polygon.bean.DrawLatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class CommonUtil {

    /**
     * 求一个多边形类的几何中心点
     *
     * 其中点集中每个点是这样的一个结构体，记录了这个点的地理位置信息
     *
     * 几何中心点的计算方法的官方说明：
     * Finding the centroid of a polygon
     * Centroid of polygon
     *
     * You can find the centroid of a non-self-intersecting closed polygon defined by n vertices
     * (x₀,y₀), (x₁,y₁)...(xn₋₁,yn₋₁) by using the following lines:
     *
     * Here (Cx,Cy) is the centroid, and A is the signed area.
     */
    public static LatLng getCenterOfDrawPoint(List<DrawLatLng> drawLatLngs) {
        // Signed area: positive or negative depending on vertex winding, which cancels out in the
        // final division.
        double area = 0.0;// 多边形面积
        double Gx = 0.0, Gy = 0.0;// 重心的x、y
        // Runs i from 1 to size so the last step pairs vertex 0 with vertex size-1 through i %
        // size, closing the polygon.
        for (int i = 1; i <= drawLatLngs.size(); i++) {
            double iLat = drawLatLngs.get(i % drawLatLngs.size()).getLatLng().latitude;
            double iLng = drawLatLngs.get(i % drawLatLngs.size()).getLatLng().longitude;
            double nextLat = drawLatLngs.get(i - 1).getLatLng().latitude;
            double nextLng = drawLatLngs.get(i - 1).getLatLng().longitude;
            // Half the cross product of the two vertices, that is, this edge's signed triangle
            // area against the origin.
            double temp = (iLat * nextLng - iLng * nextLat) / 2.0;
            area += temp;
            // Each triangle's centroid coordinate is the sum of three vertices over 3; the origin
            // adds zero, so only two terms appear.
            Gx += temp * (iLat + nextLat) / 3.0;
            Gy += temp * (iLng + nextLng) / 3.0;
        }
        // An empty list or zero total area (collinear or duplicate points) divides by zero here
        // and gives NaN or infinity.
        Gx = Gx / area;
        Gy = Gy / area;
        // Gx was built from latitudes and Gy from longitudes, so the constructor order is (lat,
        // lng).
        return new LatLng(Gx, Gy);
    }
    /**
     * 获得map中最小value的key值
     */
    public static int[] getKeyOfMinValue(Map<Integer, Integer> map) {
        // Index 0 holds the key and index 1 holds its value.
        int[] resultKeyValue = new int[2];
        // Sorts a copy of the entries, leaving the map unchanged; an empty map makes get(0) throw.
        List<Map.Entry<Integer, Integer>> list = new ArrayList<>(map.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<Integer, Integer>>() {
            @Override
            public int compare(Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2) {
                return o1.getValue() - o2.getValue();
            }
        });
        // On equal minimum values, which key wins depends on the map's iteration order, because
        // the sort is stable.
        resultKeyValue[0] = list.get(0).getKey();
        resultKeyValue[1] = list.get(0).getValue();
        return resultKeyValue;
    }

    /**
     * 1、a与b异或得到两个数的"不同之处"
     * 2、将该异或结果右移一位，相当于对每个bit位上的数都除以2（偷偷进行了向下取整）。即对int类型，-1>>1结果为-1,1>>1结果为0
     * 3、将其与a、b按位与得到b、a"相同之处"（如果只在a或b的某一位上为0，另一个数这一位上为1，则结果这一位为0）
     * 4、二者相加就得到结果了
     */
    public static int avg(int a, int b) {
        // Averages without forming a + b, so no intermediate sum can overflow. For example, a=5
        // and b=7 give 5 + (2>>1) = 6, and a=-3 and b=0 give 0 + (-3>>1) = -2, rounding toward
        // negative infinity.
        return (a & b) + ((a ^ b) >> 1);
    }

}
