// Stand-in for the Advista ad SDK's load parameters and their builder.
package com.zenvero.advista.sdk;

public class AdLoadParams {
    final String sposId;
    final boolean mute;
    final String extraInfo;
    final int width;
    final int height;

    private AdLoadParams(Builder builder) {
        sposId = builder.sposId;
        mute = builder.mute;
        extraInfo = builder.extraInfo;
        width = builder.width;
        height = builder.height;
    }

    public static class Builder {
        private String sposId;
        private boolean mute;
        private String extraInfo;
        private int width;
        private int height;

        public Builder setSposId(String sposId) {
            this.sposId = sposId;
            return this;
        }

        public Builder setMute(boolean mute) {
            this.mute = mute;
            return this;
        }

        public Builder setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public AdLoadParams build() {
            return new AdLoadParams(this);
        }
    }
}
