package me.evdanor.switchbutton;

public final class R {

    public static final class attr {
        /**
         * <p>Must be a reference to another resource, in the form "<code>@[+][package:]type:name</code>"
         * or to a theme attribute in the form "<code>?[package:]type:name</code>". An integer constant to use with this
         * attribute has been defined.
         * <p>This may also be a reference to a resource (in the form
         * "<code>@[+][package:]type:name</code>"), or theme attribute (in the
         * form "<code>?[package:]type:name</code>") containing a value of this
         * type.
         * @attr ref me.evdanor.switchbutton.R.styleable#SwitchButton_frameDrawable
         */
        public static final int frameDrawable=0x7f0100fe;
        /**
         * <p>Must be a reference to another resource, in the form "<code>@[+][package:]type:name</code>"
         * or to a theme attribute in the form "<code>?[package:]type:name</code>". An integer constant to use with this
         * attribute has been defined.
         * <p>This may also be a reference to a resource (in the form
         * "<code>@[+][package:]type:name</code>"), or theme attribute (in the
         * form "<code>?[package:]type:name</code>") containing a value of this
         * type.
         * @attr ref me.evdanor.switchbutton.R.styleable#SwitchButton_sliderDrawable
         */
        public static final int sliderDrawable=0x7f010101;
        /**
         * <p>Must be a reference to another resource, in the form "<code>@[+][package:]type:name</code>"
         * or to a theme attribute in the form "<code>?[package:]type:name</code>". An integer constant to use with this
         * attribute has been defined.
         * <p>This may also be a reference to a resource (in the form
         * "<code>@[+][package:]type:name</code>"), or theme attribute (in the
         * form "<code>?[package:]type:name</code>") containing a value of this
         * type.
         * @attr ref me.evdanor.switchbutton.R.styleable#SwitchButton_stateDrawable
         */
        public static final int stateDrawable=0x7f0100ff;
        /**
         * <p>Must be a reference to another resource, in the form "<code>@[+][package:]type:name</code>"
         * or to a theme attribute in the form "<code>?[package:]type:name</code>". An integer constant to use with this
         * attribute has been defined.
         * <p>This may also be a reference to a resource (in the form
         * "<code>@[+][package:]type:name</code>"), or theme attribute (in the
         * form "<code>?[package:]type:name</code>") containing a value of this
         * type.
         * @attr ref me.evdanor.switchbutton.R.styleable#SwitchButton_stateMaskDrawable
         */
        public static final int stateMaskDrawable=0x7f010100;
        /**
         * <p>Must be a reference to another resource, in the form "<code>@[+][package:]type:name</code>"
         * or to a theme attribute in the form "<code>?[package:]type:name</code>". An integer constant to use with this
         * attribute has been defined.
         * <p>This may also be a reference to a resource (in the form
         * "<code>@[+][package:]type:name</code>"), or theme attribute (in the
         * form "<code>?[package:]type:name</code>") containing a value of this
         * type.
         * @attr ref me.evdanor.switchbutton.R.styleable#SwitchButton_withTextInterval
         */
        public static final int withTextInterval=0x7f010102;
    }
    public static final class styleable {
        /**
         * Attributes that can be used with a SwitchButton.
         */
        public static final int[] SwitchButton={
                0x7f0100fe, 0x7f0100ff, 0x7f010100, 0x7f010101,
                0x7f010102
        };
        /**
         * <p>This symbol is the offset where the {@link me.evdanor.switchbutton.R.attr#frameDrawable}
         * attribute's value can be found in the {@link #SwitchButton} array.
         * @attr name me.evdanor.switchbutton:frameDrawable
         */
        public static final int SwitchButton_frameDrawable=0;
        /**
         * <p>This symbol is the offset where the {@link me.evdanor.switchbutton.R.attr#sliderDrawable}
         * attribute's value can be found in the {@link #SwitchButton} array.
         * @attr name me.evdanor.switchbutton:sliderDrawable
         */
        public static final int SwitchButton_sliderDrawable=3;
        /**
         * <p>This symbol is the offset where the {@link me.evdanor.switchbutton.R.attr#stateDrawable}
         * attribute's value can be found in the {@link #SwitchButton} array.
         * @attr name me.evdanor.switchbutton:stateDrawable
         */
        public static final int SwitchButton_stateDrawable=1;
        /**
         * <p>This symbol is the offset where the {@link me.evdanor.switchbutton.R.attr#stateMaskDrawable}
         * attribute's value can be found in the {@link #SwitchButton} array.
         * @attr name me.evdanor.switchbutton:stateMaskDrawable
         */
        public static final int SwitchButton_stateMaskDrawable=2;
        /**
         * <p>This symbol is the offset where the {@link me.evdanor.switchbutton.R.attr#withTextInterval}
         * attribute's value can be found in the {@link #SwitchButton} array.
         * @attr name me.evdanor.switchbutton:withTextInterval
         */
        public static final int SwitchButton_withTextInterval=4;
    }
}
