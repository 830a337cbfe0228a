// Stand-in for the JD (JZT) ad SDK: material of one plain ad with fixed placeholder texts and no images.
package com.jd.ad.sdk.dl.addata;

import java.util.ArrayList;
import java.util.List;

public class JADMaterialData {
    public String getTitle() { return "Ad title"; }
    public String getDescription() { return "Ad description"; }
    public List<String> getImageUrls() { return new ArrayList<>(); }
    public String getResource() { return "Ad"; }
}
