# Builds what the Java build needs, everything under target/: the native core (SWIG's JNI glue and
# g++), the bundled database made from its SQL, and the resources packaged by aapt for Robolectric.
# Maven runs it in generate-sources; `make` alone works too.
T      ?= target
CPP    := src/main/cpp
STUBS  := stubs/native
AAR    := $(T)/aar
JDK    := $(shell dirname $$(dirname $$(readlink -f $$(which javac))))
SRCS   := $(wildcard $(CPP)/*.cpp) $(wildcard $(STUBS)/*.cpp)
OBJS   := $(patsubst %.cpp,$(T)/native/obj/%.o,$(SRCS)) $(T)/native/obj/core_wrap.o
CXXFLAGS := -std=c++17 -O1 -g -fPIC -Wall -Wno-unused-function -I$(CPP) -I$(STUBS) -I$(JDK)/include -I$(JDK)/include/linux
ASSETS := $(T)/assets
FRAMEWORK := /usr/share/android-framework-res/framework-res.apk

all: $(T)/test-classes/androidx/test/platform/app/InstrumentationRegistry.class $(T)/classes/com/edmodo/cropper/CropImageView.class $(T)/native/libcore.so $(T)/native/libgnustl_shared.so $(T)/app.apk $(T)/test-classes/com/android/tools/test_config.properties

# SWIG: its C++ glue and its Java go to target/swig; the committed Java is never overwritten.
$(T)/swig/core_wrap.cxx: $(wildcard $(CPP)/*.i $(CPP)/*.h)
	rm -rf $(T)/swig && mkdir -p $(T)/swig/java
	swig -c++ -java -package com.zenvebex.perfectcommon.jni -I$(CPP) -outdir $(T)/swig/java -o $@ $(CPP)/core.i

$(T)/native/obj/core_wrap.o: $(T)/swig/core_wrap.cxx
	@mkdir -p $(dir $@)
	g++ $(CXXFLAGS) -Wno-unused-but-set-variable -c $< -o $@

$(T)/native/obj/%.o: %.cpp
	@mkdir -p $(dir $@)
	g++ $(CXXFLAGS) -MMD -MP -c $< -o $@

-include $(OBJS:.o=.d)

$(T)/native/libcore.so: $(OBJS)
	g++ -shared -o $@ $^ -lsqlite3

# The app loads the NDK's shared C++ runtime first; on this host a library that only links
# libstdc++ stands in for it.
$(T)/native/libgnustl_shared.so:
	@mkdir -p $(dir $@)
	echo 'void gnustl_shared_stand_in(void) {}' | g++ -x c++ -shared -fPIC -o $@ - -lstdc++

# Assets: the committed ones plus the database made from its SQL.
$(ASSETS)/db/development.sqlite3: $(wildcard src/main/db/*.sql) $(shell find src/main/assets -type f 2>/dev/null)
	rm -rf $(ASSETS) && mkdir -p $(ASSETS)/db
	[ ! -d src/main/assets ] || cp -r src/main/assets/. $(ASSETS)/
	[ -z "$(wildcard src/main/db/*.sql)" ] || cat $(sort $(wildcard src/main/db/*.sql)) | sqlite3 $@

# The AARs that Maven copies into $(AAR): the cropper's classes join the app's classes and its res
# the app's resources; the test classes take androidx.test:monitor's (Maven leaves AARs off class paths).
$(AAR)/%/classes.jar: $(AAR)/%.aar
	rm -rf $(AAR)/$* && mkdir -p $(AAR)/$* && cd $(AAR)/$* && jar xf $(abspath $<) && touch classes.jar

$(T)/classes/com/edmodo/cropper/CropImageView.class: $(AAR)/cropper/classes.jar
	mkdir -p $(T)/classes && cd $(T)/classes && jar xf $(abspath $<) com && touch $(abspath $@)

$(T)/test-classes/androidx/test/platform/app/InstrumentationRegistry.class: $(AAR)/monitor/classes.jar
	mkdir -p $(T)/test-classes && cd $(T)/test-classes && jar xf $(abspath $<) androidx && touch $(abspath $@)

# Resources: the app's and the cropper AAR's, with the cropper's R class generated beside them.
$(T)/app.apk: $(AAR)/cropper/classes.jar src/main/AndroidManifest.xml $(shell find src/main/res -type f 2>/dev/null) $(ASSETS)/db/development.sqlite3
	rm -rf $(T)/aapt-r && mkdir -p $(T)/aapt-r $(T)/generated-sources/aapt/com/edmodo/cropper
	aapt package -f -m --auto-add-overlay --extra-packages com.edmodo.cropper \
	  -M src/main/AndroidManifest.xml -S src/main/res -S $(AAR)/cropper/res -A $(ASSETS) \
	  -I $(FRAMEWORK) -J $(T)/aapt-r -F $@
	cp $(T)/aapt-r/com/edmodo/cropper/R.java $(T)/generated-sources/aapt/com/edmodo/cropper/

$(T)/test-classes/com/android/tools/test_config.properties: Makefile
	@mkdir -p $(dir $@)
	printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n' \
	  $(abspath $(T)/app.apk) $(CURDIR)/src/main/AndroidManifest.xml $(abspath $(ASSETS)) com.zenvebex.perfectdrink_ml > $@

.PHONY: all
